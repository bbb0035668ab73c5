/*
 * Turns purchase-screen events into tracking events named "in_app_purchase:..." and sends them.
 * Each method builds an Event through the inherited createEvent() and adds period, error or order
 * fields where that event needs them. send() then runs the inherited trackEvent() on the io
 * scheduler and hands its result to the Tracker; failures are only logged.
 */
package com.cydelix.mobile.android.core.presentation.purchase.tracking;

import android.annotation.SuppressLint;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import timber.log.Timber;

public class PurchaseTrackerImpl extends TrackingEventBase implements PurchaseTracker {

    private final Tracker tracker;

    PurchaseTrackerImpl(Tracker tracker, LanguageCombinationUseCase languageCombination, UserAgentBuilder userAgentBuilder, DeviceIdentifier deviceIdentifier, AuthService authService, Clock clock) {
        // The base class takes its dependencies in its own order, which differs from this
        // constructor's parameter order.
        super(languageCombination, authService, userAgentBuilder, deviceIdentifier, clock);
        this.tracker = tracker;
    }

    @Override
    public void trackPeriodSelected(int period) {
        // Sends a null error, as trackPaymentCancelled() does; only trackFailure() fills in the
        // error.
        trackWithError("in_app_purchase:period_selected", period, null);
    }

    @Override
    public void trackSuccess(String orderId, int period, String currency, String price) {
        // The success event carries orderId, currency and price instead of an error field.
        final Event event = createEvent("in_app_purchase:success")
                .put("orderId", orderId)
                .put("period", period)
                .put("currency", currency)
                .put("price", price);
        send(event);
    }

    @Override
    public void trackPaymentCancelled(int period) {
        trackWithError("in_app_purchase:payment_cancelled", period, null);
    }

    @Override
    public void trackFailure(int period, String error) {
        trackWithError("in_app_purchase:failure", period, error);
    }

    @Override
    public void trackViewEntered() {
        track("in_app_purchase:payment_view_entered");
    }

    @Override
    public void trackViewLeft() {
        track("in_app_purchase:payment_view_left");
    }

    @Override
    protected int getEventType() {
        return 2;
    }

    private void track(final String eventName) {
        final Event event = createEvent(eventName);
        send(event);
    }

    /**
     * Every event built here carries both keys, even when error is null.
     */
    private void trackWithError(final String eventName, int period, String error) {
        final Event event = createEvent(eventName)
                .put("period", period)
                .put("error", error);
        send(event);
    }

    @SuppressLint("CheckResult")
    private void send(final Event event) {
        this.trackEvent(event)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        tracker::track,
                        error -> logTrackingError(event, error)
                );
    }

    /**
     * Logs the event name with the error so that the failing event can be identified.
     */
    private static void logTrackingError(Event event, Throwable error) throws Exception {
        Timber.e(error, "Failed to track event %s", event.getName());
    }
}
