/*
 * Runs as the scheduled reminder job and posts one reminder notification when the stored logged-in
 * preference is true. It blocks until the user and the language combination are available, then
 * builds the text from the first name and the learning language. A tap opens MainActivity and a
 * dismissal broadcasts to DismissNotificationReceiver, and both intents carry the same logged-in
 * flag. Any failure is logged and reported to the job runner as FAILURE.
 */
package com.cydelix.mobile.android.core.presentation.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.common.util.StringInterpolationKt;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.User;
import com.cydelix.mobile.android.core.domain.tracking.LocalNotificationEvents;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.MainActivity;
import com.cydelix.mobile.android.da.R;
import com.evernote.android.job.Job;

import kotlin.Pair;
import kotlin.text.StringsKt;

public class ReminderJob extends Job {

  private final Preference<Boolean> loggedInProvider;
  private final LocalNotificationEvents tracker;
  private final LanguageCombinationUseCase preferences;
  private final GetUserUseCase combinationProvider;

  ReminderJob(Preference<Boolean> loggedInProvider,
      LocalNotificationEvents tracker,
      LanguageCombinationUseCase preferences,
      GetUserUseCase combinationProvider) {
    this.loggedInProvider = loggedInProvider;
    this.tracker = tracker;
    this.preferences = preferences;
    this.combinationProvider = combinationProvider;
  }

  @Override
  protected Result onRunJob(Params params) {
    // A false preference skips the notification and returns FAILURE, the same result as an error.
    if (loggedInProvider.get()) {
      try {
        showNotification(getContext());
        return Result.SUCCESS;
      } catch (Throwable t) {
        timber.log.Timber.e(t,"Failed to show Notification in job");
      }
    }
    return Result.FAILURE;
  }

  private void showNotification(final Context context) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    final User defaultUser = new User();

    // If the user lookup fails or is empty, the empty User takes its place, so a user error alone
    // does not stop the notification. blockingGet waits on the job's thread for both sources.
    Notification notification = combinationProvider.getUser()
        .onErrorComplete()
        .toSingle(defaultUser)
        .zipWith(preferences.fetchLanguageCombinations(), Pair::new)
        .map(pair -> buildNotification(context, pair))
        .blockingGet();

    // The fixed id 1 makes each new reminder replace an earlier one that is still shown.
    notificationManager.notify(1,notification);
    timber.log.Timber.d("Notification shown from job");
  }

  private Notification buildNotification(Context context, Pair<User, LanguageCombination> pair)
      throws Exception {
    return createNotification(context,pair.getFirst().getFirstName(),pair.getSecond().getLearnLanguageAlpha3());
  }

  private Notification createNotification(Context context, String username, String learningLanguage) {
    // Logged-in state here comes from the first name, not from the preference checked in onRunJob.
    // A name made only of spaces gives false, which selects the generic text.
    final boolean isLoggedIn = !StringsKt.isBlank(username);

    PendingIntent pContentIntent = createContentIntent(context,isLoggedIn);
    PendingIntent pDeleteIntent = createDismissIntent(context,isLoggedIn);

    String text = getNotificationText(context,username,isLoggedIn,learningLanguage);
    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
        R.mipmap.ic_launcher);

    Notification notification = new NotificationCompat.Builder(context, "cydelix_learning_reminder")
        .setLargeIcon(largeIcon)
        .setSmallIcon(R.drawable.statusbar_icon_white)
        .setContentTitle(context.getString(R.string.reminder_title))
        .setContentText(text)
        .setContentIntent(pContentIntent)
        .setDeleteIntent(pDeleteIntent)
        .setAutoCancel(true)
        .setVisibility(Notification.VISIBILITY_PUBLIC)
        .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
        .build();
    // Tracked as soon as the notification object is built, before showNotification calls notify.
    tracker.localNotificationShown(isLoggedIn);
    return notification;
  }

  private static String getNotificationText(Context context, String username, boolean isLoggedIn,
                                     String learningLanguage) {
    // Chooses the name-bearing string when logged in; the chosen string and the learning-language
    // code are then passed to interpolate.
    return StringInterpolationKt.interpolate(context,
        isLoggedIn ? context.getString(R.string.reminder_logged_in_text, username) :
            context.getString(R.string.reminder_text),
        learningLanguage);
  }

  /**
   * NEW_TASK lets the activity start from the job's non-activity context. CLEAR_TOP with
   * SINGLE_TOP delivers the new extras to an existing MainActivity instead of stacking another
   * one.
   */
  private static PendingIntent createContentIntent(Context context, boolean isLoggedIn) {
    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
    // content intent carries the latest logged-in value.
    return PendingIntent.getActivity(context,0,
        new Intent(context, MainActivity.class)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("from_notification",true)
            .putExtra("is_logged_in",isLoggedIn)
        ,PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Its request code 0 does not clash with the content intent, because one is a broadcast and the
   * other an activity. DismissNotificationReceiver reads the is_logged_in extra set here.
   */
  private static PendingIntent createDismissIntent(Context context, boolean isLoggedIn) {
    return PendingIntent.getBroadcast(context,0,
        new Intent(context, DismissNotificationReceiver.class)
            .putExtra("is_logged_in",isLoggedIn)
        ,PendingIntent.FLAG_UPDATE_CURRENT);
  }
}
