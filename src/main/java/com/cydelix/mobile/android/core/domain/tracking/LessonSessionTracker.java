/*
 * Turns lesson session milestones into named analytics events and hands them to the Tracker away
 * from the calling thread. Each public method builds an event with createEvent from
 * TrackingEventBase and adds its own fields. The scored and trainer methods then go through
 * sendSessionEvent, which appends the four session counters. Every path ends in publishEvent,
 * which runs trackEvent, adds the lesson, content and course ids to what it emits, and passes the
 * result to tracker.track on the io scheduler.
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

/**
 * Tracks the events of a lesson session.
 */
public class LessonSessionTracker extends TrackingEventBase implements ActivityTrackingSource {

  /**
   * Destination for every finished event; the superclass constructor is not given it, so it is
   * kept here.
   */
  private final Tracker tracker;

  /**
   * Package-private; LessonSessionTrackerFactory.newInstance calls it. Every argument except
   * tracker goes to the superclass in the order shown.
   */
  LessonSessionTracker(LanguageCombinationUseCase languageCombinationUseCase, AuthService repository, Tracker tracker,
                       UserAgentBuilder settings, DeviceIdentifier preferences, Clock logger) {
    super(languageCombinationUseCase, repository, settings, preferences, logger);
    this.tracker = tracker;
  }

  @Override
  public void trackActivityStarted(String lessonUuid, String contentUuid, String courseUuid) {
    // Seeds the counters for a fresh session: loop 1, nothing done and nothing correct. Unlike the
    // other session events, it sends no session_items_total and does not pass through
    // sendSessionEvent.
    Event event = createEvent("lesson_session:started:initial")
        .put("session_loop", 1)
        .put("session_items_done", 0)
        .put("session_items_correct", 0);

    publishEvent(lessonUuid, contentUuid, courseUuid, event);
  }

  @Override
  public void trackActivityScored(String lessonUuid, String contentUuid, String courseUuid,
                                  int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal,
                                  int positionInLesson, int numberOfPagesInLesson) {
    // One is added to positionInLesson before it is sent, so a value of 0 goes out as position 1
    // of numberOfPagesInLesson. The four session counters are appended afterwards by
    // sendSessionEvent.
    Event event = createEvent("lesson_session:started:purge")
        .put("position_in_lesson", positionInLesson + 1)
        .put("number_of_pages_in_lesson", numberOfPagesInLesson);

    sendSessionEvent(lessonUuid, contentUuid, courseUuid, sessionItemsDone, sessionItemsCorrect, sessionLoop,
      sessionItemsTotal, event);
  }

  @Override
  public void trackActivityEndedScored(String lessonUuid, String contentUuid, String courseUuid,
                                       int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal,
                                       int positionInLesson, int numberOfPagesInLesson) {
    // Same fields and the same +1 shift as trackActivityScored; only the event name differs.
    Event event = createEvent("lesson_session:ended:finish")
        .put("position_in_lesson", positionInLesson + 1)
        .put("number_of_pages_in_lesson", numberOfPagesInLesson);

    sendSessionEvent(lessonUuid, contentUuid, courseUuid, sessionItemsDone, sessionItemsCorrect, sessionLoop,
      sessionItemsTotal, event);
  }

  @Override
  public void trackActivityAbortedScored(String lessonUuid, String contentUuid, String courseUuid,
                                         int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal,
                                         int positionInLesson, int numberOfPagesInLesson) {
    // Same shape as trackActivityEndedScored, sent under the abort event name.
    Event event = createEvent("lesson_session:ended:abort")
        .put("position_in_lesson", positionInLesson + 1)
        .put("number_of_pages_in_lesson", numberOfPagesInLesson);

    sendSessionEvent(lessonUuid, contentUuid, courseUuid, sessionItemsDone, sessionItemsCorrect, sessionLoop,
      sessionItemsTotal, event);
  }

  @Override
  public void trackActivityDetailed(String lessonUuid, String contentUuid, String courseUuid,
                                    String trainerType, String trainerShown,
                                    int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal) {
    // trainer_type and trainer_shown are sent exactly as given, with no position fields; the
    // session counters follow in sendSessionEvent.
    Event event = createEvent("lesson_session:trainer:started")
      .put("trainer_type", trainerType)
      .put("trainer_shown", trainerShown);

    sendSessionEvent(lessonUuid, contentUuid, courseUuid, sessionItemsDone, sessionItemsCorrect, sessionLoop,
      sessionItemsTotal, event);
  }

  @Override
  public void trackActivityEndedDetailed(String lessonUuid, String contentUuid, String courseUuid,
                                         String trainerType, String trainerShown,
                                         int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal) {
    // Mirrors trackActivityDetailed under the finished event name.
    Event event = createEvent("lesson_session:trainer:finished")
      .put("trainer_type", trainerType)
      .put("trainer_shown", trainerShown);

    sendSessionEvent(lessonUuid, contentUuid, courseUuid, sessionItemsDone, sessionItemsCorrect, sessionLoop,
      sessionItemsTotal, event);
  }

  @Override
  public void trackActivityEnded(String lessonUuid, String contentUuid, String courseUuid) {
    // Carries only the event name and the three ids; no counters are attached.
    Event event = createEvent("lesson_session:started:continue:beginning");

    publishEvent(lessonUuid, contentUuid, courseUuid, event);
  }

  @Override
  public void trackActivityAborted(String lessonUuid, String contentUuid, String courseUuid) {
    // Same shape as trackActivityEnded; only the event name differs.
    Event event = createEvent("lesson_session:started:continue:resume");

    publishEvent(lessonUuid, contentUuid, courseUuid, event);
  }

  @Override
  protected int getEventType() {
    // Base class hook. This tracker and VocabularyReviewTracker return 5, and the notification and
    // vocabulary list trackers return 1.
    return 5;
  }

  private void sendSessionEvent(String lessonUuid, String contentUuid, String courseUuid,
                                int sessionItemsDone, int sessionItemsCorrect, int sessionLoop, int sessionItemsTotal,
                                Event event) {
    // The counters are put after the caller's own fields and before trackEvent runs. The value put
    // returns is reassigned, so the Event at the end of the chain is the one published.
    event = event
        .put("session_items_done", sessionItemsDone)
        .put("session_items_correct", sessionItemsCorrect)
        .put("session_loop", sessionLoop)
        .put("session_items_total", sessionItemsTotal);

    publishEvent(lessonUuid, contentUuid, courseUuid, event);
  }

  @SuppressLint("CheckResult")
  private void publishEvent(String lessonUuid, String contentUuid, String courseUuid, Event event) {
    // Fire and forget. The Disposable is dropped, which is why CheckResult is suppressed, and any
    // error in the chain goes to an empty consumer, so a failed event is lost without notice.
    // tracker.track runs on the io scheduler and the caller never blocks. Each call is a separate
    // subscription, so this code does not fix the order in which events are delivered.
    trackEvent(event)
        .map(source -> withLessonIds(lessonUuid, contentUuid, courseUuid, source))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  /**
   * Declared to throw Exception so it fits the RxJava Function used in map. It runs on
   * trackEvent's output, so the ids are added after trackEvent and not to the event that was
   * passed in.
   */
  private static Event withLessonIds(String lessonUuid, String contentUuid, String courseUuid,
                                    Event event) throws Exception {
    return event.put("lesson_uuid", lessonUuid)
        .put("content_uuid", contentUuid)
        .put("course_uuid", courseUuid);
  }
}
