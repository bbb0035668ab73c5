/*
 * Reports onboarding answers and demo lesson progress as analytics events. Each public method
 * funnels into a private builder that starts from the base class's createEvent, tags the provider
 * and then rebuilds the event with a fixed type. Question events end up with type 4 and demo
 * lesson events with type 1. send then fills shared defaults on the io scheduler, passes the event
 * to the tracker and drops any error.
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

public class OnboardingTracker extends TrackingEventBase implements OnboardingTrackingSource {

  private final Tracker tracker;

  /**
   * The tracker comes first here, while the superclass receives the other five in its own order,
   * so argument positions differ between this constructor and the super call.
   */
  OnboardingTracker(final Tracker tracker,
      AuthService source,
      LanguageCombinationUseCase analyticsService,
      UserAgentBuilder appInfo,
      DeviceIdentifier deviceInfo,
      Clock userInfo) {
    super(analyticsService, source, appInfo, deviceInfo, userInfo);
    this.tracker = tracker;
  }

  @Override
  public void trackQuestionAsked(final QuestionType questionType) {
    // An asked event goes through the same builder as an answered one but carries a null answer.
    sendQuestionEvent("question:asked", questionType, null);
  }

  @Override
  public void trackQuestionAnswered(final QuestionType questionType, final String answerValue) {
    sendQuestionEvent("question:answered", questionType, answerValue);
  }

  @Override
  public void trackQuestionOption(final QuestionType questionType, final AnswerOption selectedOption) {
    // Reduces an enum option to its answer text, so a chosen option and free text arrive in the
    // same answer field.
    trackQuestionAnswered(questionType, selectedOption.getAnswerText());
  }

  @Override
  public void trackDemoLessonStarted(final String lessonPocLinguaId,
                                     final int sessionItemsTotal,
                                     final int numberOfPagesInLesson,
                                     final int sessionLoop) {
  // A start event carries only the total, page count and loop. Done, correct and position are
  // added only by the end events.
  sendDemoLessonStartEvent("mobile:demo_lesson:started:start", lessonPocLinguaId, sessionItemsTotal, numberOfPagesInLesson, sessionLoop);
  }

  @Override
  public void trackDemoLessonFinished(final String lessonPocLinguaId,
                                   final int sessionItemsDone,
                                   final int sessionItemsCorrect,
                                   final int sessionItemsTotal,
                                   final int positionInLesson,
                                   final int numberOfPagesInLesson,
                                   final int sessionLoop) {
    sendDemoLessonEndEvent("mobile:demo_lesson:ended:finish", lessonPocLinguaId, sessionItemsDone, sessionItemsCorrect, sessionItemsTotal, positionInLesson, numberOfPagesInLesson, sessionLoop);
  }

  @Override
  public void trackDemoLessonAborted(final String lessonPocLinguaId,
                                  final int sessionItemsDone,
                                  final int sessionItemsCorrect,
                                  final int sessionItemsTotal,
                                  final int positionInLesson,
                                  final int numberOfPagesInLesson,
                                  final int sessionLoop) {
    // Abort and finish share one builder and one payload shape; only the event name tells them
    // apart.
    sendDemoLessonEndEvent("mobile:demo_lesson:ended:abort", lessonPocLinguaId, sessionItemsDone, sessionItemsCorrect, sessionItemsTotal, positionInLesson, numberOfPagesInLesson, sessionLoop);
  }

  private void sendQuestionEvent (final String eventName, final QuestionType questionType, final String answerValue) {
    // The presentation id is boxed before put. answerValue is null when this is reached from
    // trackQuestionAsked.
    final Event questionEvent = buildBaseEvent(eventName)
        .put("question", questionType.getQuestionText())
        .put("answer_presentation_id", Integer.valueOf(questionType.getQuestionPresentationId()))
        .put("answer", answerValue);
    send(questionEvent);
  }
  private void sendDemoLessonStartEvent (final String eventName,
                                    final String lessonPocLinguaId,
                                    final int sessionItemsTotal,
                                    final int numberOfPagesInLesson,
                                    final int sessionLoop) {

    final Event questionEvent = buildDemoLessonEvent(eventName, lessonPocLinguaId, sessionItemsTotal, numberOfPagesInLesson, sessionLoop);
    send(questionEvent);
  }

  private void sendDemoLessonEndEvent (final String eventName,
                                   final String lessonPocLinguaId,
                                   final int sessionItemsDone,
                                   final int sessionItemsCorrect,
                                   final int sessionItemsTotal,
                                   final int positionInLesson,
                                   final int numberOfPagesInLesson,
                                   final int sessionLoop) {

    final Event questionEvent = buildDemoLessonEvent(eventName, lessonPocLinguaId, sessionItemsTotal, numberOfPagesInLesson, sessionLoop)
        .put("session_items_done", Integer.valueOf(sessionItemsDone))
        .put("session_items_correct", Integer.valueOf(sessionItemsCorrect))
        .put("position_in_lesson", Integer.valueOf(positionInLesson));
    send(questionEvent);
  }

  @SuppressLint("CheckResult")
  private void send(Event event) {
    // observeOn comes before subscribeOn, but both use io, so subscription and delivery to the
    // tracker happen on io threads. Errors are swallowed by the empty consumer, and the Disposable
    // is discarded.
    trackEvent(event).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  private Event buildBaseEvent(final String eventName) {
    // createEvent applies this class's type of -1. Within this class that type is never sent,
    // because the event is copied here into a new one with type 4. The copy keeps the payload,
    // including the provider tag, along with the uuid and creation time.
    final Event baseEvent = createEvent(eventName).put("provider", "android");
    return new Event(userInfo, eventName, 4, baseEvent.getPayload(), baseEvent.getEventUuid(), baseEvent.getCreatedAt());
  }

  private Event buildDemoLessonEvent(final String eventName,
                                     final String lessonPocLinguaId,
                                     final int sessionItemsTotal,
                                     final int numberOfPagesInLesson,
                                     final int sessionLoop) {
    // lessonPocLinguaId is stored under the proficiency_level key.
    final Event baseEvent = buildBaseEvent(eventName)
        .put("proficiency_level", lessonPocLinguaId)
        .put("session_items_total", Integer.valueOf(sessionItemsTotal))
        .put("number_of_pages_in_lesson", Integer.valueOf(numberOfPagesInLesson))
        .put("session_loop", Integer.valueOf(sessionLoop));
    // Rebuilt once more so demo lesson events carry type 1 instead of the 4 set by buildBaseEvent.
    // Payload, uuid and timestamp carry over, so the fields added above remain.
    return new Event(userInfo, eventName, 1, baseEvent.getPayload(), baseEvent.getEventUuid(), baseEvent.getCreatedAt());
  }

  @Override
  protected int getEventType() {
    // Used only by createEvent, whose result buildBaseEvent always retypes before sending.
    return -1;
  }
}
