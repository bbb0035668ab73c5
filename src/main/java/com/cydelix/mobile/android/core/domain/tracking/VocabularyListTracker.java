/*
 * Sends two vocabulary list events: a plain shown event, and an item play event carrying the
 * trainer item id. Both go through publishEvent, which subscribes to trackEvent on the io
 * scheduler and passes its output to tracker.track.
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

public class VocabularyListTracker extends TrackingEventBase implements VocabularyListEvents {
  private final Tracker tracker;

  VocabularyListTracker(LanguageCombinationUseCase languageCombinationUseCase, AuthService repository,
                        Tracker tracker,
                        UserAgentBuilder settings, DeviceIdentifier preferences, Clock logger) {
    super(languageCombinationUseCase, repository, settings, preferences, logger);
    this.tracker = tracker;
  }

  @Override
  public void vocabularyListShown() {
    // Carries only what createEvent supplies; no fields are added.
    Event event = createEvent("vocabulary_list:shown");

    publishEvent(event);
  }

  @Override
  public void vocabularyItemPlayed(String trainerItemId) {
    // trainerItemId is put under trainer_item_id exactly as given.
    Event event = createEvent("vocabulary_list:item:play")
            .put("trainer_item_id", trainerItemId);

    publishEvent(event);
  }

  @SuppressLint("CheckResult")
  private void publishEvent(Event event) {
    // Unlike LessonSessionTracker, nothing is added after trackEvent. The Disposable is discarded
    // and errors are dropped by an empty consumer, so a failure is not surfaced to the caller.
    trackEvent(event)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  @Override
  protected int getEventType() {
    // Returns 1, the same value LocalNotificationTracker returns.
    return 1;
  }
}
