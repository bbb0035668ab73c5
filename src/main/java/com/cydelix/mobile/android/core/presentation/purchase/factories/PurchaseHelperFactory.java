/*
 * Supplies PurchasesUpdatedListenerWrapper objects to Dagger without any dependencies. create()
 * always returns the one shared factory, and each get() builds a fresh wrapper through
 * newInstance().
 */
package com.cydelix.mobile.android.core.presentation.purchase.factories;

import dagger.internal.Factory;

public final class PurchaseHelperFactory implements Factory<PurchasesUpdatedListenerWrapper> {
  private static final PurchaseHelperFactory INSTANCE = new PurchaseHelperFactory();

  @Override
  public PurchasesUpdatedListenerWrapper get() {
    return newInstance();
  }

  public static PurchaseHelperFactory create() {
    return INSTANCE;
  }

  public static PurchasesUpdatedListenerWrapper newInstance() {
    return new PurchasesUpdatedListenerWrapper();
  }
}
