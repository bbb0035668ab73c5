/*
 * Declares a subscription billing manager that connects to Play Billing, loads the offered
 * subscriptions, launches purchase flows and verifies purchases. Callers read its state through
 * the boolean getters and follow changes by registering observers for connection, product sync and
 * purchase results.
 */
package com.cydelix.mobile.android.core.presentation.purchase.factories;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.purchase.models.PurchaseResult;

import java.util.List;

public interface BillingManager extends SkuDetailsResponseListener {
    boolean isConnected();
    boolean hasSubscriptions();
    boolean isPurchasing();

    boolean hasActivePurchase();
    void resetPurchaseState();
    List<PurchaseItem> getProducts();

    void addConnectionObserver(ObservableFieldObserver<Boolean> observer);
    void addSyncObserver(ObservableFieldObserver<Boolean> observer);
    void addPurchaseObserver(ObservableFieldObserver<PurchaseResult> observer);

    void release();
    void connect();
    void loadSkus();
    /**
     * The period, currency and price describe the chosen offer and are used only for tracking;
     * skuId selects what is bought.
     */
    void launchPurchaseFlow(final Activity activity, String skuId, int period, String currency, String price);
    void handlePurchase(Purchase purchase);
}
