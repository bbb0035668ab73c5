/*
 * Sends onboarding analytics events. Each tracking method builds a named event through the base
 * class, runs the resulting reactive chain on the IO scheduler and hands whatever it emits to the
 * Tracker. Calls return at once, and failures are never reported to the caller.
 */
package com.cydelix.mobile.android.core.presentation.welcome.onboarding;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public class TrackingOnboardingEvents extends TrackingEventBase implements OnboardingEvents {
    private final Tracker tracker;

    protected TrackingOnboardingEvents(LanguageCombinationUseCase languageCombinationUseCase, AuthService authService, Tracker tracker, UserAgentBuilder userAgentBuilder, DeviceIdentifier deviceIdentifier, Clock clock) {
        super(languageCombinationUseCase, authService, userAgentBuilder, deviceIdentifier, clock);
        this.tracker = tracker;
    }

    @SuppressLint("CheckResult")
    @Override
    public void trackOnboardingStarted() {
        // Fire-and-forget: the returned subscription is not kept, and the empty error consumer
        // drops any error, so a failed event never reaches the caller.
        trackEvent(createEvent("mobile:onboarding:started"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void trackLanguageSelected() {
        // Same chain as trackOnboardingStarted; only the event name differs.
        trackEvent(createEvent("mobile:onboarding:language:selected"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Overrides the base class hook with a fixed 0 for both events.
     */
    @Override
    protected int getEventType() {
        return 0;
    }
}
