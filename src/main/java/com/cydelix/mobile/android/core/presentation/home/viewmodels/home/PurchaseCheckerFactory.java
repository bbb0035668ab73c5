/*
 * Supplies PurchaseChecker instances through Dagger's Factory interface. Each get() resolves the
 * BillingManager provider and wraps the result in a new PurchaseChecker, while create only stores
 * the provider.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import com.cydelix.mobile.android.core.presentation.purchase.factories.BillingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PurchaseCheckerFactory implements Factory {
  private final Provider<BillingManager> purchaseManager;

  public PurchaseCheckerFactory(Provider<BillingManager> purchaseManager) {
    this.purchaseManager = purchaseManager;
  }

  public PurchaseChecker provideChecker() {
    return newInstance(purchaseManager);
  }

  public static PurchaseChecker newInstance(Provider<BillingManager> purchaseManager) {
    // PurchaseChecker and its constructor are package-private, so this must stay in the same
    // package.
    return new PurchaseChecker(purchaseManager.get());
  }

  public static PurchaseCheckerFactory create(Provider<BillingManager> purchaseManager) {
    return new PurchaseCheckerFactory(purchaseManager);
  }

  @Override
  public Object get() {
    return provideChecker();
  }
}
