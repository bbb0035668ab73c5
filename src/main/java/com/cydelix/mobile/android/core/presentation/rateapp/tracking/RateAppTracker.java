/*
 * Tracking contract for rate-app items that reports when an item's text is shown and when it is
 * selected.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.tracking;

public interface RateAppTracker {
    void trackItemShown(String itemText);
    void trackItemSelected(String itemText);
}
