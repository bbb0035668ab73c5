/*
 * Dagger-style factory that builds OlaLanguageCombinationRepository instances from five injected
 * providers. provide and newInstance read every provider once per call and pass the values to the
 * package-private constructor. Each call therefore yields a new repository. Whether its
 * dependencies are shared depends on how those providers are scoped.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.language.LanguageCombinationRepository;
import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.data.locale.local.LocaleStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OlaLanguageCombinationRepositoryFactory implements Factory {
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<LocaleStore> localeStore;

  private final Provider<AuthService> authService;

  private final Provider<LanguageCombinationRepository> languageRepository;

  /**
   * Supplies the flavor string that the repository later converts. An unsupported value fails only
   * when the fallback is built, not here.
   */
  private final Provider<String> flavor;

  public OlaLanguageCombinationRepositoryFactory(Provider<LocaleProvider> localeProvider, Provider<LocaleStore> localeStore, Provider<AuthService> authService, Provider<LanguageCombinationRepository> languageRepository, Provider<String> flavor) {
    this.localeProvider = localeProvider;
    this.localeStore = localeStore;
    this.authService = authService;
    this.languageRepository = languageRepository;
    this.flavor = flavor;
  }

  /**
   * Factory is implemented raw here, so get returns Object and simply forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public OlaLanguageCombinationRepository provide() {
    return newInstance(localeProvider, localeStore, authService, languageRepository, flavor);
  }

  public static OlaLanguageCombinationRepositoryFactory create(Provider<LocaleProvider> localeProvider, Provider<LocaleStore> localeStore, Provider<AuthService> authService, Provider<LanguageCombinationRepository> languageRepository, Provider<String> flavor) {
    return new OlaLanguageCombinationRepositoryFactory(localeProvider, localeStore, authService, languageRepository, flavor);
  }

  public static OlaLanguageCombinationRepository newInstance(Provider<LocaleProvider> localeProvider, Provider<LocaleStore> localeStore, Provider<AuthService> authService, Provider<LanguageCombinationRepository> languageRepository, Provider<String> flavor) {
    // Argument order follows the constructor: locale provider, locale store, auth service,
    // language repository, flavor.
    return new OlaLanguageCombinationRepository(localeProvider.get(), localeStore.get(), authService.get(), languageRepository.get(), flavor.get());
  }
}
