/*
 * Reports lesson start, finish and abort as analytics events. Each method builds an event through
 * the base class, adds lesson identifiers and hands it to send. send fills shared defaults
 * asynchronously and passes the result to the tracker.
 */
package com.cydelix.mobile.android.core.domain.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public class LessonTracker extends TrackingEventBase implements LessonTrackingSource {

  private final Tracker tracker;

  LessonTracker(LanguageCombinationUseCase analyticsService,
      AuthService languageSource,
      Tracker tracker,
      UserAgentBuilder appInfo,
      DeviceIdentifier deviceInfo,
      Clock userInfo) {
    super(analyticsService, languageSource, appInfo, deviceInfo, userInfo);
    this.tracker = tracker;
  }

  @Override
  public void trackLessonStarted(final String lessonUuid, final String learningActivityUuid, final String lessonTitle) {
    // createEvent stamps the event with this class's event type, and these three fields are added
    // on top of what the event factory already put in.
    Event eventStarted = createEvent("lesson:started:start")
        .put("lesson_title", lessonTitle)
        .put("lesson_uuid", lessonUuid)
        .put("learning_activity_uuid", learningActivityUuid);
    send(eventStarted);
  }

  @Override
  public void trackLessonFinished(String lessonUuid, String learningActivityUuid, final Integer score, String lessonTitle) {
    // score is a boxed Integer, so a null score reaches put as null rather than as a number.
    Event eventStarted = createEvent("lesson:ended:finish")
         .put("score", score)
         .put("lesson_title", lessonTitle)
        .put("lesson_uuid", lessonUuid)
         .put("learning_activity_uuid", learningActivityUuid);
    send(eventStarted);
  }

  @Override
  public void trackLessonAborted(String lessonUuid, String learningActivityUuid) {
    Event eventStarted = createEvent("lesson:ended:abort")
        .put("lesson_uuid", lessonUuid)
        .put("learning_activity_uuid", learningActivityUuid);
    send(eventStarted);
  }

  @SuppressLint("CheckResult")
  private void send(final Event event) {
    // Fire and forget: the default-filling Single is subscribed on the io scheduler, and a
    // successful event goes to tracker.track. Any error in the stream is dropped by the empty
    // consumer, so it does not reach the caller. The returned Disposable is discarded, which the
    // CheckResult suppression covers.
    trackEvent(event).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  @Override
  protected int getEventType() {
    // Passed into every event this class creates through createEvent.
    return 3;
  }
}
