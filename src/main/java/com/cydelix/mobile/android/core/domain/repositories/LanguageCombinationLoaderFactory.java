/*
 * Dagger factory for LanguageCombinationLoader that keeps four providers and resolves them into
 * constructor arguments each time an instance is requested.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepository;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageCombinationLoaderFactory
  implements Factory<LanguageCombinationLoader> {

  /**
   * Each field's type, not its name, decides which constructor argument it fills: LocaleProvider,
   * LocaleStore, AuthService, then LanguageCombinationRepository.
   */
  private final Provider<LocaleProvider> dataSourceProvider;
  private final Provider<LocaleStore> localeProvider;
  private final Provider<AuthService> sourceProvider;
  private final Provider<LanguageCombinationRepository> sessionProvider;

  public LanguageCombinationLoaderFactory(
    Provider<LocaleProvider> dataSourceProvider,
    Provider<LocaleStore> localeProvider,
    Provider<AuthService> sourceProvider,
    Provider<LanguageCombinationRepository> sessionProvider
  ) {
    this.dataSourceProvider = dataSourceProvider;
    this.localeProvider = localeProvider;
    this.sourceProvider = sourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LanguageCombinationLoader get() {
    // No caching: every get builds a new loader and calls get on each provider once.
    return newInstance(dataSourceProvider, localeProvider, sourceProvider, sessionProvider);
  }

  /**
   * Reaches the package-private loader constructor from the same package. The four providers are
   * resolved left to right before the loader is built.
   */
  public static LanguageCombinationLoader newInstance(
    Provider<LocaleProvider> dataSourceProvider,
    Provider<LocaleStore> localeProvider,
    Provider<AuthService> sourceProvider,
    Provider<LanguageCombinationRepository> sessionProvider
  ) {
    return new LanguageCombinationLoader(
      dataSourceProvider.get(),
      localeProvider.get(),
      sourceProvider.get(),
      sessionProvider.get()
    );
  }

  /**
   * Only wraps the providers; none is resolved until get is called.
   */
  public static LanguageCombinationLoaderFactory create(
    Provider<LocaleProvider> dataSourceProvider,
    Provider<LocaleStore> localeProvider,
    Provider<AuthService> sourceProvider,
    Provider<LanguageCombinationRepository> sessionProvider
  ) {
    return new LanguageCombinationLoaderFactory(
      dataSourceProvider,
      localeProvider,
      sourceProvider,
      sessionProvider
    );
  }

}
