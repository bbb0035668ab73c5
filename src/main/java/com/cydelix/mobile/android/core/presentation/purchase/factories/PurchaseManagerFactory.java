/*
 * Supplies BillingManagerImpl to Dagger from ten providers: context, the Play billing client,
 * purchase verification, the user, locale, SKU and content-clearing use cases, purchase tracking
 * and the home presenter. The providers are held unresolved. Each get() goes through the static
 * newInstance, which resolves all ten and calls the BillingManagerImpl constructor, so every call
 * builds a new manager. create() is a static way to build the factory itself with the same
 * arguments.
 */
package com.cydelix.mobile.android.core.presentation.purchase.factories;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.GooglePlayVerificationService;
import com.cydelix.mobile.android.core.domain.usecases.ClearContentUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetSkusForCurrentLearnLanguageUseCase;
import com.cydelix.mobile.android.core.domain.usecases.GetUserUseCase;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.purchase.tracking.PurchaseTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseManagerFactory implements Factory<BillingManagerImpl> {
  /**
   * These are kept as providers rather than values, so nothing is created when the factory is
   * built; values are created only when get() runs, and each run asks every provider again.
   */
  private final Provider<Context> context;
  private final Provider<BillingClient> billingClient;
  private final Provider<GooglePlayVerificationService> verifier;
  private final Provider<GetUserUseCase> getUserUseCase;
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<PurchasesUpdatedListenerWrapper> purchasesUpdatedListenerWrapper;
  private final Provider<GetSkusForCurrentLearnLanguageUseCase> getSkusUseCase;
  private final Provider<ClearContentUseCase> clearContentUseCase;
  private final Provider<PurchaseTracker> purchaseTracker;
  private final Provider<HomePresenter> homePresenter;

  /**
   * Stores the ten providers as given without calling them; none is checked for null here, so a
   * null provider only fails later inside newInstance.
   */
  public PurchaseManagerFactory(Provider<Context> context,
      Provider<BillingClient> billingClient,
      Provider<GooglePlayVerificationService> verifier,
      Provider<GetUserUseCase> getUserUseCase,
      Provider<LocaleProvider> localeProvider,
      Provider<PurchasesUpdatedListenerWrapper> purchasesUpdatedListenerWrapper,
      Provider<GetSkusForCurrentLearnLanguageUseCase> getSkusUseCase,
      Provider<ClearContentUseCase> clearContentUseCase,
      Provider<PurchaseTracker> purchaseTracker, Provider<HomePresenter> homePresenter) {
    this.context = context;
    this.billingClient = billingClient;
    this.verifier = verifier;
    this.getUserUseCase = getUserUseCase;
    this.localeProvider = localeProvider;
    this.purchasesUpdatedListenerWrapper = purchasesUpdatedListenerWrapper;
    this.getSkusUseCase = getSkusUseCase;
    this.clearContentUseCase = clearContentUseCase;
    this.purchaseTracker = purchaseTracker;
    this.homePresenter = homePresenter;
  }

  /**
   * Hands its stored providers to newInstance unchanged, so each call returns a separate
   * BillingManagerImpl rather than a cached one.
   */
  @Override
  public BillingManagerImpl get() {
    return newInstance(context, billingClient, verifier, getUserUseCase, localeProvider,
        purchasesUpdatedListenerWrapper, getSkusUseCase, clearContentUseCase, purchaseTracker, homePresenter);
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order as the
   * constructor, get() and newInstance.
   */
  public static PurchaseManagerFactory create(Provider<Context> context,
      Provider<BillingClient> billingClient,
      Provider<GooglePlayVerificationService> verifier,
      Provider<GetUserUseCase> getUserUseCase,
      Provider<LocaleProvider> localeProvider,
      Provider<PurchasesUpdatedListenerWrapper> purchasesUpdatedListenerWrapper,
      Provider<GetSkusForCurrentLearnLanguageUseCase> getSkusUseCase,
      Provider<ClearContentUseCase> clearContentUseCase,
      Provider<PurchaseTracker> purchaseTracker, Provider<HomePresenter> homePresenter) {
    return new PurchaseManagerFactory(context, billingClient, verifier, getUserUseCase,
        localeProvider, purchasesUpdatedListenerWrapper, getSkusUseCase, clearContentUseCase, purchaseTracker, homePresenter);
  }

  /**
   * Calls get() on every provider in parameter order and passes the results positionally to the
   * BillingManagerImpl constructor. If the wrapper provider is PurchaseHelperFactory, each manager
   * receives its own new PurchasesUpdatedListenerWrapper, because that factory builds one per
   * get(). A provider that throws stops construction before the manager exists.
   */
  public static BillingManagerImpl newInstance(Provider<Context> context,
      Provider<BillingClient> billingClient,
      Provider<GooglePlayVerificationService> verifier,
      Provider<GetUserUseCase> getUserUseCase,
      Provider<LocaleProvider> localeProvider,
      Provider<PurchasesUpdatedListenerWrapper> purchasesUpdatedListenerWrapper,
      Provider<GetSkusForCurrentLearnLanguageUseCase> getSkusUseCase,
      Provider<ClearContentUseCase> clearContentUseCase,
      Provider<PurchaseTracker> purchaseTracker, Provider<HomePresenter> homePresenter) {
    return new BillingManagerImpl(context.get(), billingClient.get(), verifier.get(), getUserUseCase.get(),
        localeProvider.get(), purchasesUpdatedListenerWrapper.get(), getSkusUseCase.get(), clearContentUseCase.get(),
        purchaseTracker.get(), homePresenter.get());
  }
}
