package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import com.cydelix.mobile.android.core.data.legal.remote.LegalPageLoader;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

import dagger.a.c_2;
import javax.a.a_2;

/**
 * Factory for LegalPageViewModelImpl. Every get() creates a new instance from freshly resolved
 * providers.
 */
public final class LegalPageViewModelFactory implements c_2 {
  private final a_2<LocaleProvider> preferencesProvider;

  private final a_2<LegalPageLoader> legalPageDataProvider;

  private final a_2<BackCommand> navigationHandlerProvider;

  public LegalPageViewModelFactory(a_2<LocaleProvider> preferencesProvider,
      a_2<LegalPageLoader> legalPageDataProvider, a_2<BackCommand> navigationHandlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.legalPageDataProvider = legalPageDataProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public LegalPageViewModelImpl provide() {
    return newInstance(preferencesProvider, legalPageDataProvider, navigationHandlerProvider);
  }

  public static LegalPageViewModelImpl newInstance(a_2<LocaleProvider> preferencesProvider,
      a_2<LegalPageLoader> legalPageDataProvider, a_2<BackCommand> navigationHandlerProvider) {
    // Values are passed in constructor order: locale provider, page loader, then back command.
    return new LegalPageViewModelImpl(preferencesProvider.get(), legalPageDataProvider.get(), navigationHandlerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() or provide() is called.
   */
  public static LegalPageViewModelFactory create(a_2<LocaleProvider> preferencesProvider,
      a_2<LegalPageLoader> legalPageDataProvider, a_2<BackCommand> navigationHandlerProvider) {
    return new LegalPageViewModelFactory(preferencesProvider, legalPageDataProvider, navigationHandlerProvider);
  }
}
