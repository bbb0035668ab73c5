/*
 * Stand-in for Play Billing's SkuDetails (com.android.billingclient.api), which is not served; not
 * the real library. Only the members the app calls: one product of the stand-in store.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;

    SkuDetails(String sku, long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    /** The price in millionths of the currency unit, e.g. 59990000 for 59.99. */
    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    /** ISO 4217 code, e.g. EUR. */
    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
