/*
 * Stand-in for Play Billing's SkuDetailsResponseListener (com.android.billingclient.api), which is
 * not served; not the real library. Only the members the app calls.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
