/*
 * Supplies a BillingClient for the injector. It fetches a Context and a
 * PurchasesUpdatedListenerWrapper at call time, passes them to
 * BillingClientModule.provideBillingClient, and rejects a null result.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.cydelix.mobile.android.core.presentation.purchase.factories.PurchasesUpdatedListenerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientFactory implements Factory<BillingClient> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchasesUpdatedListenerWrapper> purchaseProvider;

  public BillingClientFactory(
      Provider<Context> contextProvider, Provider<PurchasesUpdatedListenerWrapper> purchaseProvider) {
    this.contextProvider = contextProvider;
    this.purchaseProvider = purchaseProvider;
  }

  @Override
  public BillingClient get() {
    return provideBillingClient(contextProvider, purchaseProvider);
  }

  public static BillingClient provideBillingClient(
      Provider<Context> contextProvider, Provider<PurchasesUpdatedListenerWrapper> purchaseProvider) {
    // Resolves both providers, then uses the overload that takes plain values.
    return provideBillingClient(contextProvider.get(), purchaseProvider.get());
  }

  public static BillingClientFactory create(
      Provider<Context> contextProvider, Provider<PurchasesUpdatedListenerWrapper> purchaseProvider) {
    // Stores the providers only; no Context or listener is fetched until get.
    return new BillingClientFactory(contextProvider, purchaseProvider);
  }

  public static BillingClient provideBillingClient(
      Context context, PurchasesUpdatedListenerWrapper listener) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers of get never see null.
    return Preconditions.checkNotNull(
        BillingClientModule.provideBillingClient(context, listener),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
