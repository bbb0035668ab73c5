/*
 * Turns vocabulary review milestones into analytics events. Each public method builds a named
 * event and adds its own fields. sendReviewEvent then appends overall_items_total and
 * overall_items_due, runs trackEvent, and hands the output to tracker.track on the io scheduler.
 * Events that depend on the exercise type record it as the lower-cased enum constant name.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import java.util.Locale;

public class VocabularyReviewTracker extends TrackingEventBase implements VocabularyReviewEvents {
  private final Tracker tracker;

  VocabularyReviewTracker(LanguageCombinationUseCase languageCombinationUseCase, AuthService repository,
                          Tracker tracker,
                          UserAgentBuilder settings, DeviceIdentifier preferences, Clock logger) {
    super(languageCombinationUseCase, repository, settings, preferences, logger);
    this.tracker = tracker;
  }

  @Override
  public void reviewStarted(int overallItemsTotal, int overallItemsDue) {
    // Carries no review_type, only the overall counts added by sendReviewEvent.
    Event event = createEvent("vocabulary_review:started:initial");

    sendReviewEvent(overallItemsTotal, overallItemsDue, event);
  }

  @Override
  public void reviewTypeChosen(ExerciseType exerciseType, int overallItemsTotal, int overallItemsDue) {
    // review_type is the enum constant's name lower-cased with Locale.US, so a constant FOO_BAR
    // would be sent as foo_bar. The fixed locale keeps the result the same on every device
    // language, for example avoiding the Turkish dotless i. A null exerciseType throws
    // NullPointerException here, before anything is sent.
    Event event = createEvent("vocabulary_review:type_chosen")
        .put("review_type", exerciseType.name().toLowerCase(Locale.US));

    sendReviewEvent(overallItemsTotal, overallItemsDue, event);
  }

  @Override
  public void reviewAborted(ExerciseType exerciseType, int overallItemsTotal, int overallItemsDue,
                            int sessionItemsDue, int sessionItemsDone, int sessionItemsCorrect, int sessionLoop) {
    // An abort carries the session counters but no session_item_position; only reviewFinished
    // sends that field.
    Event event = createEvent("vocabulary_review:ended:abort")
        .put("review_type", exerciseType.name().toLowerCase(Locale.US))
        .put("session_items_due", sessionItemsDue)
        .put("session_items_done", sessionItemsDone)
        .put("session_items_correct", sessionItemsCorrect)
        .put("session_loop", sessionLoop);

    sendReviewEvent(overallItemsTotal, overallItemsDue, event);
  }

  @Override
  public void reviewFinished(ExerciseType exerciseType, int overallItemsTotal, int overallItemsDue,
                             int sessionItemsDue, int sessionItemsDone, int sessionItemsCorrect,
                             int sessionItemPosition, int sessionLoop) {
    // Same fields as reviewAborted plus session_item_position, which is put just before
    // session_loop.
    Event event = createEvent("vocabulary_review:ended:finish")
        .put("review_type", exerciseType.name().toLowerCase(Locale.US))
        .put("session_items_due", sessionItemsDue)
        .put("session_items_done", sessionItemsDone)
        .put("session_items_correct", sessionItemsCorrect)
        .put("session_item_position", sessionItemPosition)
        .put("session_loop", sessionLoop);

    sendReviewEvent(overallItemsTotal, overallItemsDue, event);
  }

  @SuppressLint("CheckResult")
  private void sendReviewEvent(int overallItemsTotal, int overallItemsDue, Event event) {
    // The overall counts are appended after each caller's own fields and before trackEvent runs.
    event = event
        .put("overall_items_total", overallItemsTotal)
        .put("overall_items_due", overallItemsDue);

    // The Disposable is discarded and errors go to an empty consumer, so a failed event leaves no
    // trace. tracker.track runs on the io scheduler, off the calling thread.
    trackEvent(event)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  @Override
  protected int getEventType() {
    // Returns 5, the same value LessonSessionTracker returns.
    return 5;
  }
}
