/*
 * Builds LegalPageViewModelImpl objects from three injected providers. create wraps the providers
 * in a factory, and get and provide delegate to the static newInstance. newInstance resolves each
 * provider once and constructs a new view model, so repeated calls never share an instance.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LegalPageViewModelFactory implements Factory {
  private final Provider<LocaleProvider> preferencesProvider;

  private final Provider<LegalPageLoader> legalPageDataProvider;

  private final Provider<BackCommand> navigationHandlerProvider;

  public LegalPageViewModelFactory(Provider<LocaleProvider> preferencesProvider,
      Provider<LegalPageLoader> legalPageDataProvider, Provider<BackCommand> navigationHandlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.legalPageDataProvider = legalPageDataProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  /**
   * Factory is implemented raw, so get returns Object; provide returns the typed view model.
   */
  @Override
  public Object get() {
    return provide();
  }

  public LegalPageViewModelImpl provide() {
    return newInstance(preferencesProvider, legalPageDataProvider, navigationHandlerProvider);
  }

  public static LegalPageViewModelImpl newInstance(Provider<LocaleProvider> preferencesProvider,
      Provider<LegalPageLoader> legalPageDataProvider, Provider<BackCommand> navigationHandlerProvider) {
    // Resolves one instance per provider in constructor order: preferencesProvider gives the
    // LocaleProvider, legalPageDataProvider the LegalPageLoader and navigationHandlerProvider the
    // BackCommand.
    return new LegalPageViewModelImpl(preferencesProvider.get(), legalPageDataProvider.get(), navigationHandlerProvider.get());
  }

  public static LegalPageViewModelFactory create(Provider<LocaleProvider> preferencesProvider,
      Provider<LegalPageLoader> legalPageDataProvider, Provider<BackCommand> navigationHandlerProvider) {
    return new LegalPageViewModelFactory(preferencesProvider, legalPageDataProvider, navigationHandlerProvider);
  }
}
