package com.cydelix.mobile.android.core.presentation.purchase.factories;

import com.android.billingclient.api.SkuDetails;
import com.cydelix.mobile.android.core.data.entities.Sku;

/**
 * One product on sale: the store's details joined with the app's SKU of the same id, and that
 * SKU's position in the app's list (the display order).
 */
public final class PurchaseItem {

    private final SkuDetails skuDetails;
    private final Sku sku;
    private final int position;

    public PurchaseItem(SkuDetails skuDetails, Sku sku, int position) {
        this.skuDetails = skuDetails;
        this.sku = sku;
        this.position = position;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    /**
     * The sort key for display: the SKU's index in the app's list, not the store's order.
     */
    public int getPosition() {
        return position;
    }

    public Period getPeriod() {
        // A SKU with no period gives a count of 0 months. A new Period is built on each call.
        return new Period(sku.getPeriod() == null ? 0 : sku.getPeriod(), sku.getPromoted());
    }

    /**
     * The SKU's subscription length in months, and whether it is the discounted (promoted) one.
     */
    public static final class Period {
        private final int count;
        private final boolean discount;

        Period(int count, boolean discount) {
            this.count = count;
            this.discount = discount;
        }

        public int getCount() {
            return count;
        }

        public boolean getDiscount() {
            return discount;
        }
    }
}
