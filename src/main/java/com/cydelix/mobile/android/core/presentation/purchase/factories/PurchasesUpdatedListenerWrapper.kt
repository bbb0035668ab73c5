package com.cydelix.mobile.android.core.presentation.purchase.factories

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/***
 * Forwards purchase updates to a listener that can be set or replaced later.
 **/
open class PurchasesUpdatedListenerWrapper: PurchasesUpdatedListener {

    private var _listener: PurchasesUpdatedListener? = null

    var listener: PurchasesUpdatedListener?
        get() = _listener
        set(value) {
            _listener = value
        }

    /**
     * Purchase updates that arrive while no listener is set are dropped, not queued; a later
     * listener never sees them.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        listener?.onPurchasesUpdated(responseCode, purchases)
    }
}
