/*
 * Builds WarmUpUserDataUseCaseImpl objects as a dagger Factory. It uses providers of a
 * LanguageCombinationSource, an AuthService and a Warmable. get delegates through provide to
 * newInstance, which resolves the three providers once per call and passes them to the use case
 * constructor in that order. The factory stores only the providers, so each get creates a new use
 * case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WarmUpUserDataUseCaseImplFactory implements Factory<WarmUpUserDataUseCaseImpl> {
  private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;
  private final Provider<AuthService> authServiceProvider;
  /**
   * Provider of the single Warmable handed to the use case as its third argument.
   */
  private final Provider<Warmable> warmableProvider;
  
  
  public WarmUpUserDataUseCaseImplFactory(final Provider<LanguageCombinationSource> languageCombinationSourceProvider, final Provider<AuthService> authServiceProvider, final Provider<Warmable> warmableProvider) {
    this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    this.authServiceProvider = authServiceProvider;
    this.warmableProvider = warmableProvider;
  }
  
  /**
   * No instance is kept, so every call returns a new one.
   */
  @Override public WarmUpUserDataUseCaseImpl get() {
    return provide();
  }
  
  public WarmUpUserDataUseCaseImpl provide() {
    return newInstance(languageCombinationSourceProvider, authServiceProvider, warmableProvider);
  }
  
  public static WarmUpUserDataUseCaseImpl newInstance(
      final Provider<LanguageCombinationSource> languageCombinationSourceProvider,
      final Provider<AuthService> authServiceProvider,
      final Provider<Warmable> warmableProvider) {
    // The providers are called left to right: language source, then auth service, then warmable.
    // If one throws, the rest are skipped.
    return new WarmUpUserDataUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), warmableProvider.get());
  }
  
  /**
   * Does the same as the constructor.
   */
  public static WarmUpUserDataUseCaseImplFactory create(final Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                        final Provider<AuthService> authServiceProvider,
                                                        final Provider<Warmable> warmableProvider) {
    return new WarmUpUserDataUseCaseImplFactory(languageCombinationSourceProvider, authServiceProvider, warmableProvider);
  }
}
