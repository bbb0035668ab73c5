/*
 * Stand-in for Play Billing's BillingClient (com.android.billingclient.api), which no registry
 * serves; not the real library. Only the members the app calls. It is a store that answers
 * unpaid: its products, with prices and currency, are read from the data file beside it
 * (store_products.json, or the file in the system property "billing.products"); it holds no
 * purchase, so a purchase flow ends without one (USER_CANCELED), unless a test has set one with
 * BillingClient.StandIn.setPurchase. Callbacks come on the main looper, as from the real library.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.moshi.Moshi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {

    /** Where the products are read from when no file is given: the source folder, from the project root. */
    public static final String DEFAULT_PRODUCTS_FILE = "stubs/com/android/billingclient/api/store_products.json";

    // Response codes, with the values of Play Billing's BillingResponse.
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;
    private static final int ERROR = 6;

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored; the real client binds Play's billing service with it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /** Connects at once; the listener hears OK on the main looper. */
    public void startConnection(final BillingClientStateListener stateListener) {
        // Never disconnects afterwards, so onBillingServiceDisconnected is never called, unlike
        // the real client.
        ready = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(OK);
            }
        });
    }

    /** Answers, on the main looper, the details of the asked products of the asked type that the store has. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener detailsListener) {
        int responseCode = OK;
        final List<SkuDetails> details = new ArrayList<>();
        if (!ready) {
            responseCode = SERVICE_DISCONNECTED;
        } else {
            try {
                for (Map<String, Object> product : readProducts()) {
                    if (params.getSkusList().contains(product.get("productId"))
                            && product.get("type").equals(params.getSkuType())) {
                        details.add(new SkuDetails((String) product.get("productId"),
                                ((Number) product.get("price_amount_micros")).longValue(),
                                (String) product.get("price_currency_code")));
                    }
                }
            } catch (IOException e) {
                responseCode = ERROR;
            }
        }
        final int code = responseCode;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                detailsListener.onSkuDetailsResponse(code, code == OK ? details : null);
            }
        });
    }

    /**
     * Starts a purchase flow for a product of the store: it ends, on the main looper, with the
     * purchase a test has set for that product, or else with USER_CANCELED and no purchase.
     * A product the store does not have gives ITEM_UNAVAILABLE and no flow.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen appears, unlike the real client, which
        // opens Play's.
        if (!ready) {
            return SERVICE_DISCONNECTED;
        }
        try {
            if (findProduct(params.getSku(), params.getSkuType()) == null) {
                return ITEM_UNAVAILABLE;
            }
        } catch (IOException e) {
            return ERROR;
        }
        final Purchase purchase = StandIn.purchase;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (purchase != null && purchase.getSku().equals(params.getSku())) {
                    listener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
                } else {
                    listener.onPurchasesUpdated(USER_CANCELED, null);
                }
            }
        });
        return OK;
    }

    /** The purchases held of the given type: none, or the one a test has set. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(SERVICE_DISCONNECTED, null);
        }
        final List<Purchase> purchases = new ArrayList<>();
        final Purchase purchase = StandIn.purchase;
        try {
            if (purchase != null && findProduct(purchase.getSku(), skuType) != null) {
                purchases.add(purchase);
            }
        } catch (IOException e) {
            return new Purchase.PurchasesResult(ERROR, null);
        }
        return new Purchase.PurchasesResult(OK, purchases);
    }

    private static Map<String, Object> findProduct(String sku, String skuType) throws IOException {
        for (Map<String, Object> product : readProducts()) {
            if (product.get("productId").equals(sku) && product.get("type").equals(skuType)) {
                return product;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> readProducts() throws IOException {
        final File file = new File(System.getProperty("billing.products", DEFAULT_PRODUCTS_FILE));
        return (List<Map<String, Object>>) new Moshi.Builder().build().adapter(Object.class)
                .fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** For tests only; nothing in the app calls it. */
    public static final class StandIn {

        private static Purchase purchase;

        private StandIn() {
        }

        /**
         * Makes the store hold a purchase of the given product, bought now, with a new order id and
         * token: queryPurchases lists it and a purchase flow for that product ends with it. Null
         * drops it, so the store holds no purchase again (the state is static: clear it after a test).
         * Returns the purchase, or null.
         */
        public static Purchase setPurchase(String sku) {
            purchase = sku == null ? null : new Purchase(sku, "GPA.STAND-IN-" + UUID.randomUUID(),
                    UUID.randomUUID().toString(), System.currentTimeMillis());
            return purchase;
        }
    }
}
