/*
 * Stand-in for Play Billing's PurchasesUpdatedListener (com.android.billingclient.api), which is
 * not served; not the real library. Only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /** The purchases are null when the flow ended without one. */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
