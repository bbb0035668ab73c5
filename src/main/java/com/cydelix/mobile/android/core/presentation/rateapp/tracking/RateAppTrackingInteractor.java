/*
 * Sends rate-app tracking events. Each public method passes a fixed event name and the item text
 * to trackItemEvent. That method adds constant English text, strategy and placement properties to
 * an event created by the base class, then hands it to trackEvent. The resulting stream is
 * subscribed on the IO scheduler, each emitted value goes to tracker.track, and errors are dropped
 * by an empty consumer.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

public class RateAppTrackingInteractor extends TrackingEventBase implements RateAppTracker {

    private final Tracker tracker;

    RateAppTrackingInteractor(final LanguageCombinationUseCase languageCombinationUseCase,
                              final AuthService userRepository,
                              final Tracker tracker,
                              final UserAgentBuilder userAgentBuilder,
                              final DeviceIdentifier schedulers,
                              final Clock analytics) {
        super(languageCombinationUseCase, userRepository, userAgentBuilder, schedulers, analytics);
        this.tracker = tracker;
    }

    @Override
    protected int getEventType() {
        // Constant event type 2 reported to the base class for every event sent from here.
        return 2;
    }

    @Override
    public void trackItemShown(final String itemText) {
        trackItemEvent("mobile:rate_us:item:shown", itemText);
    }

    @Override
    public void trackItemSelected(final String itemText) {
        trackItemEvent("mobile:rate_us:item:selected", itemText);
    }

    /**
     * CheckResult is suppressed because the subscription is not kept, so a sent event cannot be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    private void trackItemEvent(final String eventName, final String itemText) {
        trackEvent(createEvent(eventName)
                .put("item_text", itemText)
                .put("item_text_english", "rate now")
                .put("strategy", "menu_only")
                .put("placement", "dashboard_menu"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(tracker::track, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
}
