/*
 * Backs the invite friends screen: on each resume it tracks the screen and recomputes whether SMS
 * sharing is visible, it sends the toolbar home item to a back command, and it handles the three
 * share buttons. Each share first fetches the language combination on an IO thread. Then, on the
 * main thread, it builds subject and text from resources filled with the learning language code
 * and passes them to the matching ShareCommand. Failures reach an optional error handler as one of
 * two localized messages: a no-app message when the command returns false, and an unknown-error
 * message when the fetch fails.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.ObservableInt;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.util.StringInterpolationKt;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.invitefriends.share.ShareCommand;
import com.cydelix.mobile.android.da.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * View model for inviting friends to the app
 */
public class InviteFriendsViewModelImpl implements InviteFriendsViewModel {

    private final Context context;
    private final BackCommand navigator;
    private final ShareCommand emailCommand;
    private final ShareCommand smsCommand;
    private final ShareCommand googlePlusCommand;
    private final LanguageCombinationUseCase languageCombinationUseCase;
    private final NavigationEvents screenTracker;

    /**
     * Optional and null until setErrorHandler is called. While it is null, share failures produce
     * no message, though fetch errors are still logged.
     */
    private Function1<String, Unit> errorHandler;

    /**
     * Starts visible, so the SMS option shows until the first resume checks the telephony feature.
     */
    private final ObservableInt telephonyVisibility = new ObservableInt(View.VISIBLE);

    InviteFriendsViewModelImpl(
            final Context context,
            final BackCommand navigator,
            final ShareCommand emailCommand,
            final ShareCommand smsCommand,
            final ShareCommand googlePlusCommand,
            final LanguageCombinationUseCase languageCombinationUseCase,
            final NavigationEvents screenTracker) {
        this.context = context;
        this.navigator = navigator;
        this.emailCommand = emailCommand;
        this.smsCommand = smsCommand;
        this.googlePlusCommand = googlePlusCommand;
        this.languageCombinationUseCase = languageCombinationUseCase;
        this.screenTracker = screenTracker;
    }

    /**
     * Fires only once this object is registered as a lifecycle observer, and again on every
     * resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onScreenResumed() {
        screenTracker.trackScreen();

        boolean hasTelephonyFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        // Without the telephony feature the SMS option becomes GONE and takes no layout space;
        // otherwise it is VISIBLE.
        telephonyVisibility.set(hasTelephonyFeature ? View.VISIBLE : View.GONE);
    }

    @Override
    public ObservableInt getTelephonyVisibility() {
        return telephonyVisibility;
    }

    /**
     * Sets a function which will be called when an error occurs during sharing.
     *
     * @param errorHandler The function to be called with the error string
     */
    @Override
    public void setErrorHandler(final Function1<String, Unit> errorHandler) {
        this.errorHandler = errorHandler;
    }

    /**
     * When the invite friends by email button is clicked
     */
    @Override
    public void shareViaEmail() {
        shareWithCommand(emailCommand, R.string.invite_my_friends_no_email_app_error_message,
                R.string.invite_my_friends_email_unknown_error_message);
    }

    /**
     * When the invite friends by SMS button is clicked.
     */
    @Override
    public void shareViaSms() {
        shareWithCommand(smsCommand, R.string.invite_my_friends_no_sms_app_error_message,
                R.string.invite_my_friends_sms_unknown_error_message);
    }

    /**
     * When the invite friends by  Google+ button is clicked.
     */
    @Override
    public void shareViaGooglePlus() {
        shareWithCommand(googlePlusCommand, R.string.invite_my_friends_no_google_app_error_message,
                R.string.invite_my_friends_google_unknown_error_message);
    }

    /**
     * When the menu item is clicked, will exit the current flow
     * this will be called when the up navigation (on the toolbar) is clicked
     *
     * @return Whether is is consumed
     */
    @Override
    public boolean onMenuItemSelected(final MenuItem item) {
        // Only the toolbar home item is handled, and its consumed flag is whatever the back
        // command returns. Any other item is left to other handlers by returning false.
        if (item.getItemId() == android.R.id.home) {
            return this.navigator.get();
        } else {
            return false;
        }
    }

    /**
     * Each click starts a new fetch. Subscribing on the IO scheduler keeps the use case off the
     * main thread, and observing on the main thread makes the share command start its activity,
     * and the error handler run, on the UI thread.
     */
    private void shareWithCommand(final ShareCommand command, final int noAppErrRes, final int unknownErrRes) {
        languageCombinationUseCase.fetchLanguageCombinations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        languageCombination -> executeShare(command, noAppErrRes, languageCombination),
                        throwable -> reportShareError(unknownErrRes, throwable)
                );

    }

    private void executeShare(final ShareCommand command, int noAppErrorResource,
                              LanguageCombination languageCombination) throws Exception {
        // The subject and text resources are both filled with the same three-letter learning
        // language code.
        final String subject = StringInterpolationKt.interpolateResource(context,
                R.string.invite_friends_email_subject, languageCombination.getLearnLanguageAlpha3());
        final String text = StringInterpolationKt.interpolateResource(context,
                R.string.invite_friends_email_text, languageCombination.getLearnLanguageAlpha3());
        // A false result, such as the email command finding no app that can take its intent, sends
        // that channel's no-app message to the handler; a true result shows nothing.
        if (!command.apply(new ShareCommand.ShareContent(subject, text)) && errorHandler != null) {
            errorHandler.invoke(context.getString(noAppErrorResource));
        }
    }

    private void reportShareError(int unknownErrorResource, Throwable error) throws Exception {
        // The caller-specific unknown-error message goes to the handler before the failure is
        // logged with its stack trace.
        if (errorHandler != null) {
            errorHandler.invoke(context.getString(unknownErrorResource));
        }

        Timber.e(error, "Failed to get language combination while sharing the app");
    }

}
