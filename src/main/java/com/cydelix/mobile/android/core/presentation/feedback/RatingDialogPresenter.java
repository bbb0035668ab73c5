/*
 * Shows a rating dialog once RateUs reports that the lesson-completion limit has been passed, and
 * turns the user's answers into logged events and follow-up actions. registerLessonCompletion
 * registers this presenter as the callback. onLimitPassed then builds the dialog, makes this
 * presenter its listener and shows it. Each answer callback logs an event. The accept paths also
 * close the dialog and then either start the injected launcher or dispatch a store-opening action.
 */
package com.cydelix.mobile.android.core.presentation.feedback;

import android.app.Activity;
import android.content.Context;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.help.zendesk.ZendeskLauncherImpl;
import com.cydelix.rateus.Event;
import com.cydelix.rateus.EventType;
import com.cydelix.rateus.LimitPassedCallback;
import com.cydelix.rateus.RateUs;
import com.cydelix.rateus.library.dialog.ComRouting;
import com.cydelix.rateus.library.dialog.DialogScreen;
import com.cydelix.rateus.library.dialog.RatingDialog;
import com.crashlytics.android.Crashlytics;

public class RatingDialogPresenter implements ComRouting, LimitPassedCallback {

    /**
     * These are the same names that onFeedbackAccepted and onRatingAccepted log, and they are
     * passed with every limit check.
     */
    private static final String[] acceptEvents = {"feedback accepted", "rating accepted"};

    private final Activity activity;
    private final ActionDispatcher navigator;
    private final ZendeskLauncherImpl ratingTracker;

    /**
     * Null until onLimitPassed creates it; dismissDialog dereferences it, so the closing callbacks
     * rely on a dialog having been shown.
     */
    private RatingDialog dialog;

    public RatingDialogPresenter(
            Context context,
            ActionDispatcher navigator,
            ZendeskLauncherImpl ratingTracker
    ) {
        // The context must be an Activity or this cast throws ClassCastException; the dialog and
        // the store action both use it.
        this.activity = (Activity) context;
        this.navigator = navigator;
        this.ratingTracker = ratingTracker;
    }

    public void registerLessonCompletion() {
        // The numeric limits go to RateUs as given, and this presenter hears back through
        // onLimitPassed.
        RateUs.checkEventLimit(this, "lesson completion", 3, 30, acceptEvents);
    }

    @Override public void onLimitPassed(String triggeredAction) {
        timber.log.Timber.d("onEventCountMatched %s", triggeredAction);
        try {
            dialog = new RatingDialog(activity);
            // The listener is set before show so the dialog's callbacks reach this presenter; the
            // shown record is written only after show returns without throwing.
            dialog.setListener(this);
            dialog.show();
            RateUs.recordDialogShown();
        } catch (Exception e) {
            timber.log.Timber.w("onEventCountMatched - error %s", e.getMessage());
            Crashlytics.logException(e);
        }
    }

    /**
     * Called when the rating dialog is closed; only a close on the entry question is logged
     */
    @Override
    public void onDismissed(DialogScreen routeType) {
        if (routeType == DialogScreen.ENTRY_QUESTION_SCREEN) {
            RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "dialog dismissed"));
        }
    }

    /**
     * Called when the user explicitly doesn't like the app
     */
    @Override
    public void onDislike() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "User does not like it"));
    }

    /**
     * Called when the user explicitly likes the app
     */
    @Override
    public void onLike() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "user likes it"));
    }

    /**
     * Called when user doesn't want to give feedback
     */
    @Override
    public void onFeedbackDenied() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "feedback denied"));
        dismissDialog();
    }

    /**
     * Called when user may want to give feedback
     */
    @Override
    public void onFeedbackAccepted() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "feedback accepted"));
        dismissDialog();
        // The dialog is closed before the launcher runs.
        ratingTracker.run();
    }

    /**
     * Called when user doesn't want to rate
     */
    @Override
    public void onRatingDenied() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "rating denied"));
        dismissDialog();
    }

    /**
     * Called when user may want to rate
     */
    @Override
    public void onRatingAccepted() {
        RateUs.logEvent(new Event(EventType.DIALOG_EVENT, "rating accepted"));
        dismissDialog();
        // The store action carries the app's own package name, taken from the hosting activity.
        navigator.dispatch(new ActionDispatcher.OpenStoreAction(activity.getPackageName()));
    }

    private void dismissDialog() {
        dialog.dismiss();
    }
}
