package com.cydelix.mobile.android.core.presentation.purchase.models;

import com.android.billingclient.api.Purchase;

/**
 * The outcome of a purchase as one immutable value: whether it succeeded, whether the server has
 * verified it, and for a failure the kind of error, its details (the billing response code for
 * OTHER_ERROR) and the purchase that failed verification.
 */
public final class PurchaseResult {

    public enum ErrorType {
        CLIENT_ERROR,
        USER_CANCELLED,
        VERIFICATION_FAILED,
        OTHER_ERROR
    }

    /**
     * build() checks nothing. A success may be built with an error type, and unset fields stay
     * false or null.
     */
    private final boolean success;
    /**
     * This is what needsRefresh returns.
     */
    private final boolean verified;
    private final ErrorType error;
    private final String details;
    private final Purchase purchase;

    private PurchaseResult(Builder builder) {
        success = builder.success;
        verified = builder.verified;
        error = builder.error;
        details = builder.details;
        purchase = builder.purchase;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * A verified success: the purchase is through and what was loaded for the unpaid user is stale.
     */
    public boolean needsRefresh() {
        return verified;
    }

    /**
     * Null when no error was given to the builder, as for a success.
     */
    public ErrorType getErrorType() {
        return error;
    }

    /**
     * Set for a purchase that failed verification, per the class comment. It is null whenever the
     * builder was given none.
     */
    public Purchase getPurchase() {
        return purchase;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean success;
        private boolean verified;
        private ErrorType error;
        private String details;
        private Purchase purchase;

        private Builder() {
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public Builder setVerified(boolean verified) {
            this.verified = verified;
            return this;
        }

        public Builder setError(ErrorType error) {
            this.error = error;
            return this;
        }

        public Builder setDetails(String details) {
            this.details = details;
            return this;
        }

        public Builder setPurchase(Purchase purchase) {
            this.purchase = purchase;
            return this;
        }

        public PurchaseResult build() {
            return new PurchaseResult(this);
        }
    }
}
