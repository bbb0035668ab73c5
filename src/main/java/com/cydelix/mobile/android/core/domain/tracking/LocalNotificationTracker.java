/*
 * Records events for local notifications being shown, clicked and dismissed. Each of the three
 * public methods passes a fixed event name and the appRunning flag to sendNotificationEvent. That
 * method adds two fields and sends the event through trackEvent to tracker.track on the io
 * scheduler.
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

public class LocalNotificationTracker extends TrackingEventBase implements LocalNotificationEvents {
  private final Tracker tracker;

  LocalNotificationTracker(LanguageCombinationUseCase languageCombinationUseCase, AuthService repository,
                           Tracker tracker, UserAgentBuilder settings,
                           DeviceIdentifier preferences, Clock logger) {
    super(languageCombinationUseCase, repository, settings, preferences, logger);
    this.tracker = tracker;
  }

  @Override
  public void localNotificationShown(boolean appRunning) {
    sendNotificationEvent("mobile:local_notification:shown", appRunning);
  }

  @Override
  public void localNotificationClicked(boolean appRunning) {
    sendNotificationEvent("mobile:local_notification:clicked", appRunning);
  }

  @Override
  public void localNotificationDismissed(boolean appRunning) {
    sendNotificationEvent("mobile:local_notification:dismissed", appRunning);
  }

  @SuppressLint("CheckResult")
  private void sendNotificationEvent(final String eventName, boolean appRunning) {
    // local_notification_id is 2 when appRunning is true and 1 when it is false; action_id is
    // always 0. The Disposable is discarded and errors go to an empty consumer, so a failed event
    // is never reported.
    trackEvent(createEvent(eventName)
            .put("local_notification_id", appRunning ? 2 : 1)
            .put("action_id", 0))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
  }

  @Override
  protected int getEventType() {
    // Returns 1, the same value VocabularyListTracker returns.
    return 1;
  }
}
