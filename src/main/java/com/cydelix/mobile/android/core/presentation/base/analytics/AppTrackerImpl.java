/*
 * Builds app lifecycle analytics events and hands them to a Tracker off the main thread. Each
 * public method creates a named event with the inherited createEvent and adds a "type" field. It
 * then passes the event to sendEvent, which runs the inherited trackEvent on the RxJava io
 * scheduler and calls tracker.track with whatever that emits.
 */
package com.cydelix.mobile.android.core.presentation.base.analytics;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public class AppTrackerImpl extends TrackingEventBase implements AppTracker {

    private final Tracker tracker;

    AppTrackerImpl(LanguageCombinationUseCase languageCombinationUseCase,
                   AuthService authService,
                   Tracker tracker,
                   UserAgentBuilder userAgentBuilder,
                   DeviceIdentifier deviceIdentifier,
                   Clock clock) {
        super(languageCombinationUseCase, authService, userAgentBuilder, deviceIdentifier, clock);
        this.tracker = tracker;
    }

    @Override
    public void trackInstall() {
        sendEvent(createEvent("app:install")
                .put("type", "Install")
        );
    }

    @Override
    public void trackLaunch() {
        sendEvent(createEvent("app:launch")
                .put("type", "Start")
        );
    }

    /**
     * Shares the type "Start" with trackLaunch, so only the event name "app:start" versus
     * "app:launch" tells the two apart.
     */
    @Override
    public void trackStart() {
        sendEvent(createEvent("app:start")
                .put("type", "Start")
        );
    }

    /**
     * The subscription is not kept, so it cannot be cancelled. The empty error consumer drops any
     * failure from trackEvent or track instead of letting it crash.
     */
    @SuppressLint("CheckResult")
    private void sendEvent(Event event) {
        trackEvent(event)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((io.reactivex.functions.Consumer<Event>) tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Overrides the event type defined by TrackingEventBase with the fixed value 3 for this
     * tracker.
     */
    @Override
    protected int getEventType() {
        return 3;
    }
}
