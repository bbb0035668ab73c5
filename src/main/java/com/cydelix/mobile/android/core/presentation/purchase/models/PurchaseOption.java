/*
 * Holds one purchase option as an immutable value that is filled in step by step through the
 * nested Builder. builder() gives an empty builder, each setter stores one field and returns the
 * same builder so calls can be chained, and build() copies every field into a new PurchaseOption.
 * The getters expose the fields under other names: getProductId returns what setSku stored,
 * getMonths the period, getDurationText the title, getMonthlyCost the per-month price,
 * getTotalCost the charge info, isHighlighted the discount flag and hasBuddyCampaign the promoted
 * flag.
 */
package com.cydelix.mobile.android.core.presentation.purchase.models;

/**
 * One subscription on offer as the purchase screen shows it: its product id and months, the texts
 * of its button, whether it is highlighted (the discounted one) and whether it is the buddy
 * campaign's promoted period, and the currency and price (in major units) passed on to billing.
 */
public final class PurchaseOption {

    private final String sku;
    private final int period;
    private final String title;
    private final String perMonthPrice;
    private final String chargeInfo;
    private final boolean discount;
    private final String currency;
    private final float price;
    private final boolean promoted;

    /**
     * Copies the builder's fields when build() runs, so later setter calls on the same builder
     * leave options already built unchanged. A field never set keeps its Java default: null for
     * the strings, 0 for the period, 0f for the price and false for the flags.
     */
    private PurchaseOption(Builder builder) {
        sku = builder.sku;
        period = builder.period;
        title = builder.title;
        perMonthPrice = builder.perMonthPrice;
        chargeInfo = builder.chargeInfo;
        discount = builder.discount;
        currency = builder.currency;
        price = builder.price;
        promoted = builder.promoted;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getProductId() {
        return sku;
    }

    public int getMonths() {
        return period;
    }

    public String getDurationText() {
        return title;
    }

    public String getMonthlyCost() {
        return perMonthPrice;
    }

    public String getTotalCost() {
        return chargeInfo;
    }

    public boolean isHighlighted() {
        return discount;
    }

    public String getCurrencyCode() {
        return currency;
    }

    /**
     * Price in major units as a float; it is 0f if the builder never set it.
     */
    public float getPrice() {
        return price;
    }

    public boolean hasBuddyCampaign() {
        return promoted;
    }

    /**
     * One builder can build several options, and each one is a snapshot of the builder's fields at
     * that moment.
     */
    public static final class Builder {
        private String sku;
        private int period;
        private String title;
        private String perMonthPrice;
        private String chargeInfo;
        private boolean discount;
        private String currency;
        private float price;
        private boolean promoted;

        /**
         * Private, so builders come only from PurchaseOption.builder().
         */
        private Builder() {
        }

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public Builder setPeriod(int period) {
            this.period = period;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPerMonthPrice(String perMonthPrice) {
            this.perMonthPrice = perMonthPrice;
            return this;
        }

        public Builder setChargeInfo(String chargeInfo) {
            this.chargeInfo = chargeInfo;
            return this;
        }

        public Builder setDiscount(boolean discount) {
            this.discount = discount;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder setPrice(float price) {
            this.price = price;
            return this;
        }

        public Builder setPromoted(boolean promoted) {
            this.promoted = promoted;
            return this;
        }

        public PurchaseOption build() {
            return new PurchaseOption(this);
        }
    }
}
