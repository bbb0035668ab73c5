/*
 * Dagger factory for the language selection view model: it keeps eight Providers and, on every
 * get, pulls one value from each and passes them to the FunnelLanguageSelectionViewModelImpl
 * constructor in a fixed order. Nothing is cached, so each call yields a new view model, and each
 * dependency is whatever its Provider returns at that moment. The static create and newInstance
 * methods let generated components build the factory or a view model without holding an instance.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.domain.usecases.StoreLanguageCombinationUseCase;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator;
import com.cydelix.mobile.android.core.presentation.utils.LanguageDisplayItemProvider;
import com.cydelix.mobile.android.core.presentation.utils.LocaleUtils;
import com.cydelix.mobile.android.core.presentation.welcome.onboarding.OnboardingEvents;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FunnelLanguageSelectionViewModelFactory implements Factory<FunnelLanguageSelectionViewModelImpl> {
  /**
   * Each field holds a Provider rather than a value, so no dependency is resolved until a view
   * model is built.
   */
  private final Provider<BackCommand> backCommandProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<LanguageDisplayItemProvider> languageDisplayItemProviderProvider;

  private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

  private final Provider<StoreLanguageCombinationUseCase> storeLanguageCombinationUseCaseProvider;

  private final Provider<OnboardingEvents> onboardingEventsProvider;

  private final Provider<FunnelNavigator> funnelNavigatorProvider;

  /**
   * Only stores the providers; none is called here, so building the factory never creates the
   * dependencies.
   */
  public FunnelLanguageSelectionViewModelFactory(Provider<BackCommand> backCommandProvider, Provider<LocaleProvider> localeProviderProvider, Provider<LocaleUtils> localeUtilsProvider, Provider<LanguageDisplayItemProvider> languageDisplayItemProviderProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<StoreLanguageCombinationUseCase> storeLanguageCombinationUseCaseProvider, Provider<OnboardingEvents> onboardingEventsProvider, Provider<FunnelNavigator> funnelNavigatorProvider) {
    this.backCommandProvider = backCommandProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.languageDisplayItemProviderProvider = languageDisplayItemProviderProvider;
    this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
    this.storeLanguageCombinationUseCaseProvider = storeLanguageCombinationUseCaseProvider;
    this.onboardingEventsProvider = onboardingEventsProvider;
    this.funnelNavigatorProvider = funnelNavigatorProvider;
  }

  /**
   * Delegates to createViewModel, so the Factory interface and direct callers share one
   * construction path.
   */
  @Override
  public FunnelLanguageSelectionViewModelImpl get() {
    return createViewModel();
  }

  /**
   * Hands this factory's providers to newInstance in the constructor's parameter order.
   */
  public FunnelLanguageSelectionViewModelImpl createViewModel() {
    return newInstance(backCommandProvider, localeProviderProvider, localeUtilsProvider, languageDisplayItemProviderProvider, languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider, onboardingEventsProvider, funnelNavigatorProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in this order, back
   * command first and funnel navigator last; a provider that throws stops construction before any
   * later one is queried. The argument order must match the FunnelLanguageSelectionViewModelImpl
   * constructor's parameter list.
   */
  public static FunnelLanguageSelectionViewModelImpl newInstance(Provider<BackCommand> backCommandProvider, Provider<LocaleProvider> localeProviderProvider, Provider<LocaleUtils> localeUtilsProvider, Provider<LanguageDisplayItemProvider> languageDisplayItemProviderProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<StoreLanguageCombinationUseCase> storeLanguageCombinationUseCaseProvider, Provider<OnboardingEvents> onboardingEventsProvider, Provider<FunnelNavigator> funnelNavigatorProvider) {
    return new FunnelLanguageSelectionViewModelImpl(backCommandProvider.get(), localeProviderProvider.get(), localeUtilsProvider.get(), languageDisplayItemProviderProvider.get(), languageCombinationUseCaseProvider.get(), storeLanguageCombinationUseCaseProvider.get(), onboardingEventsProvider.get(), funnelNavigatorProvider.get());
  }

  /**
   * Same as calling the constructor; the providers stay unresolved until get or createViewModel
   * runs.
   */
  public static FunnelLanguageSelectionViewModelFactory create(Provider<BackCommand> backCommandProvider, Provider<LocaleProvider> localeProviderProvider, Provider<LocaleUtils> localeUtilsProvider, Provider<LanguageDisplayItemProvider> languageDisplayItemProviderProvider, Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider, Provider<StoreLanguageCombinationUseCase> storeLanguageCombinationUseCaseProvider, Provider<OnboardingEvents> onboardingEventsProvider, Provider<FunnelNavigator> funnelNavigatorProvider) {
    return new FunnelLanguageSelectionViewModelFactory(backCommandProvider, localeProviderProvider, localeUtilsProvider, languageDisplayItemProviderProvider, languageCombinationUseCaseProvider, storeLanguageCombinationUseCaseProvider, onboardingEventsProvider, funnelNavigatorProvider);
  }
}
