/*
 * Stand-in for Play Billing's BillingClientStateListener (com.android.billingclient.api), which is
 * not served; not the real library. Only the members the app calls.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
