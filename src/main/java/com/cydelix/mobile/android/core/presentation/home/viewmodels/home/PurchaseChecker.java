/*
 * Makes subscription products available from a BillingManager. refreshPurchases loads SKUs only
 * when no subscriptions are held, connecting first when the manager is not connected.
 * clearPurchases releases the manager.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import com.cydelix.mobile.android.core.common.observable.ObservableField;
import com.cydelix.mobile.android.core.common.observable.ObservableFieldObserver;
import com.cydelix.mobile.android.core.presentation.purchase.factories.BillingManager;

class PurchaseChecker {
    private final BillingManager purchaseManager;

    PurchaseChecker(BillingManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    void refreshPurchases() {
        if (!purchaseManager.hasSubscriptions()) {
            if (!purchaseManager.isConnected()) {
                // The observer is registered before connect(), so a change of the connection value
                // to true triggers loadSkus. False values are ignored.
                purchaseManager.addConnectionObserver(new ObservableFieldObserver<Boolean>() {
                    @Override
                    public void onValueChanged(ObservableField<Boolean> field, Boolean value) {
                        if (value) {
                            purchaseManager.loadSkus();
                        }
                    }
                });
                purchaseManager.connect();
            }
            else {
                // Already connected, so SKUs are loaded at once without waiting for a connection
                // change.
                purchaseManager.loadSkus();
            }
        }
    }

    void clearPurchases() {
        purchaseManager.release();
    }
}
