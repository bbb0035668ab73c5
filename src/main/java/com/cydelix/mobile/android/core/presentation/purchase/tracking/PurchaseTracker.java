/*
 * Defines the purchase screen's tracking events: entering and leaving the screen, choosing a
 * period, and a purchase's success, failure or cancellation.
 */
package com.cydelix.mobile.android.core.presentation.purchase.tracking;

public interface PurchaseTracker {

    void trackViewEntered();

    void trackPeriodSelected(int period);

    void trackFailure(int period, String error);

    void trackSuccess(String orderId, int period, String currency, String price);

    void trackViewLeft();

    void trackPaymentCancelled(int period);
}
