/*
 * Sends registration analytics through the Tracker. Each public method names an event and passes
 * it to trackProviderEvent, which builds it through the base class, adds the provider name and
 * sends it asynchronously. trackShown emits one event per AccountProvider constant; the other
 * three tag only the provider passed in.
 */
package com.cydelix.mobile.android.core.presentation.registration.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.analytics.AccountProvider;

public class RegistrationTrackerImpl extends TrackingEventBase implements RegistrationTracker {

    private final Tracker trackingService;

    /**
     * Every argument except the Tracker goes to TrackingEventBase. Here clock is a
     * UserAgentBuilder and scheduler a Clock, so match by type when changing this signature.
     */
    RegistrationTrackerImpl(LanguageCombinationUseCase useCase,
                            AuthService appConfig,
                            Tracker trackingService,
                            UserAgentBuilder clock,
                            DeviceIdentifier deviceInfo,
                            Clock scheduler) {
        super(useCase, appConfig, clock, deviceInfo, scheduler);
        this.trackingService = trackingService;
    }

    @Override
    public void trackShown() {
        // Subscribes once per enum constant in declaration order: with three providers, three
        // "registration:shown" events go out, each carrying a different provider name.
        for (AccountProvider accountProvider : AccountProvider.values()) {
            trackProviderEvent("registration:shown", accountProvider);
        }
    }

    @Override
    public void trackSelected(AccountProvider accountProvider) {
        trackProviderEvent("registration:selected", accountProvider);
    }

    @Override
    public void trackSuccess(AccountProvider accountProvider) {
        trackProviderEvent("registration:success", accountProvider);
    }

    @Override
    public void trackFailure(AccountProvider accountProvider) {
        trackProviderEvent("registration:failure", accountProvider);
    }

    /**
     * CheckResult is suppressed because the returned Disposable is discarded, making each send
     * fire-and-forget and uncancellable.
     */
    @SuppressLint("CheckResult")
    private void trackProviderEvent(String eventName, AccountProvider accountProvider) {
        // Work and the track call both run on io threads, so callers never block; the empty error
        // consumer drops any failure, and a failed event is lost without notice.
        trackEvent(createEvent(eventName)
                .put("provider", accountProvider.getProviderName())
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((io.reactivex.functions.Consumer<Event>) trackingService::track, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    protected int getEventType() {
        return 3;
    }
}
