/*
 * Builds the Play Billing client and registers the purchases-updated listener wrapper, so purchase
 * updates reach the wrapper; the built client still needs its connection started before it is
 * used.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.cydelix.mobile.android.core.presentation.purchase.factories.PurchasesUpdatedListenerWrapper;

public abstract class BillingClientModule {

  static BillingClient provideBillingClient(
      Context context,
      PurchasesUpdatedListenerWrapper purchasesUpdatedListener) {
    return BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .build();
  }
}
