/*
 * Builds PurchaseViewModelImpl for Dagger from nine providers. The providers are stored
 * unresolved. Each get() calls newInstance, which asks every provider for one value and passes the
 * values positionally to the view model's constructor, so each call yields a new view model.
 * create() is a static counterpart of the constructor.
 */
package com.cydelix.mobile.android.core.presentation.purchase.viewmodels;

import android.content.Context;

import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig;
import com.cydelix.mobile.android.core.presentation.purchase.factories.BillingManager;
import com.cydelix.mobile.android.core.presentation.purchase.tracking.PurchaseTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModelImplFactory implements Factory<PurchaseViewModelImpl> {
  /**
   * Providers are listed in the order of the view model constructor's parameters; localeProvider
   * fills its purchaseManager slot and presenter fills its RemoteConfig slot.
   */
  private final Provider<Context> context;
  private final Provider<BackCommand> backNavigation;
  private final Provider<LanguageCombinationUseCase> productFilter;
  private final Provider<LocaleProvider> localeProvider;
  private final Provider<BillingManager> billingHelper;
  private final Provider<PurchaseTracker> purchaseTracker;
  private final Provider<NavigationEvents> appBaseHelper;
  private final Provider<Tracker> tracker;
  private final Provider<RemoteConfig> presenter;

  public PurchaseViewModelImplFactory(Provider<Context> context,
      Provider<BackCommand> backNavigation,
      Provider<LanguageCombinationUseCase> productFilter,
      Provider<LocaleProvider> localeProvider,
      Provider<BillingManager> billingHelper,
      Provider<PurchaseTracker> purchaseTracker,
      Provider<NavigationEvents> appBaseHelper, Provider<Tracker> tracker, Provider<RemoteConfig> presenter) {
    this.context = context;
    this.backNavigation = backNavigation;
    this.productFilter = productFilter;
    this.localeProvider = localeProvider;
    this.billingHelper = billingHelper;
    this.purchaseTracker = purchaseTracker;
    this.appBaseHelper = appBaseHelper;
    this.tracker = tracker;
    this.presenter = presenter;
  }

  /**
   * Nothing is cached here: two get() calls give two view models, each built from freshly
   * requested dependencies, and whether those dependencies are shared depends on the providers.
   */
  @Override
  public PurchaseViewModelImpl get() {
    return newInstance(context, backNavigation, productFilter, localeProvider, billingHelper, purchaseTracker,
    appBaseHelper, tracker, presenter);
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static PurchaseViewModelImplFactory create(Provider<Context> context,
      Provider<BackCommand> backNavigation,
      Provider<LanguageCombinationUseCase> productFilter,
      Provider<LocaleProvider> localeProvider,
      Provider<BillingManager> billingHelper,
      Provider<PurchaseTracker> purchaseTracker,
      Provider<NavigationEvents> appBaseHelper, Provider<Tracker> tracker, Provider<RemoteConfig> presenter) {
    return new PurchaseViewModelImplFactory(context, backNavigation, productFilter, localeProvider,
        billingHelper, purchaseTracker, appBaseHelper, tracker, presenter);
  }

  /**
   * Resolves all nine providers at once, in parameter order, while the view model is being
   * constructed; a provider that throws stops construction before the view model exists. The last
   * provider is named remoteConfigValueStore here and presenter elsewhere, but it carries the same
   * RemoteConfig.
   */
  public static PurchaseViewModelImpl newInstance(Provider<Context> context,
      Provider<BackCommand> backNavigation,
      Provider<LanguageCombinationUseCase> productFilter,
      Provider<LocaleProvider> localeProvider,
      Provider<BillingManager> billingHelper,
      Provider<PurchaseTracker> purchaseTracker,
      Provider<NavigationEvents> appBaseHelper,
      Provider<Tracker> tracker,
      Provider<RemoteConfig> remoteConfigValueStore) {
    return new PurchaseViewModelImpl(context.get(), backNavigation.get(), productFilter.get(), localeProvider.get(),
        billingHelper.get(), purchaseTracker.get(), appBaseHelper.get(), tracker.get(), remoteConfigValueStore.get());
  }
}
