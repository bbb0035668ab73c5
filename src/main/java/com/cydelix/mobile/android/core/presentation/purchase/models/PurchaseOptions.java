package com.cydelix.mobile.android.core.presentation.purchase.models;

import java.util.Collections;
import java.util.List;

/**
 * What the purchase screen shows as one immutable value: either the state in which no options
 * can be offered (billing not connected, SKUs not synced, options failed), or the headline, the
 * options and the visibility of the buddy campaign info (a View visibility constant).
 */
public final class PurchaseOptions {

    /**
     * This is the flag isSetupError returns.
     */
    private final boolean loading;
    private final String headline;
    private final List<PurchaseOption> items;
    private final int visibility;

    private PurchaseOptions(Builder builder) {
        loading = builder.loading;
        headline = builder.headline;
        // The given list is stored as it is, without a copy.
        items = builder.items;
        visibility = builder.visibility;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * True while no options can be offered; the screen then shows its setup error.
     */
    public boolean isSetupError() {
        return loading;
    }

    public String getDescription() {
        return headline;
    }

    public List<PurchaseOption> getOptions() {
        return items;
    }

    public int getBuddyCampaignState() {
        return visibility;
    }

    public static final class Builder {
        private boolean loading;
        private String headline;
        /**
         * The default is an empty list, so getOptions gives null only after setItems(null).
         */
        private List<PurchaseOption> items = Collections.emptyList();
        /**
         * The default 0 is View.VISIBLE, so the buddy campaign info shows unless another constant
         * is set.
         */
        private int visibility;

        private Builder() {
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public Builder setHeadline(String headline) {
            this.headline = headline;
            return this;
        }

        public Builder setItems(List<PurchaseOption> items) {
            this.items = items;
            return this;
        }

        public Builder setVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public PurchaseOptions build() {
            return new PurchaseOptions(this);
        }
    }
}
