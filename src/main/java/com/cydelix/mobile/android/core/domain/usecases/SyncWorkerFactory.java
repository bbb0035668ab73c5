/*
 * Builds SyncWorker for Dagger from providers of LanguageCombinationSource, AuthService,
 * InvalidateUserContentCacheUseCase and GraphRepository. get() calls the static newInstance, which
 * resolves each provider when called and passes the four values to the constructor in that order.
 * create() only stores the providers, and each get() returns a new worker.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncWorkerFactory implements Factory<SyncWorker> {
  private final Provider<LanguageCombinationSource> repositoryProvider;

  /**
   * Despite the name, this yields the AuthService.
   */
  private final Provider<AuthService> configProvider;

  /**
   * Typed as the InvalidateUserContentCacheUseCase interface, so the component's binding decides
   * which implementation the worker receives.
   */
  private final Provider<InvalidateUserContentCacheUseCase> downloadProvider;

  /**
   * Despite the name, this yields the GraphRepository.
   */
  private final Provider<GraphRepository> clockProvider;

  public SyncWorkerFactory(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<InvalidateUserContentCacheUseCase> downloadProvider,
      Provider<GraphRepository> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.downloadProvider = downloadProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public SyncWorker get() {
    return newInstance(repositoryProvider, configProvider, downloadProvider, clockProvider);
  }

  public static SyncWorkerFactory create(
      Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<InvalidateUserContentCacheUseCase> downloadProvider,
      Provider<GraphRepository> clockProvider) {
    return new SyncWorkerFactory(repositoryProvider, configProvider, downloadProvider, clockProvider);
  }

  public static SyncWorker newInstance(Provider<LanguageCombinationSource> repositoryProvider,
      Provider<AuthService> configProvider,
      Provider<InvalidateUserContentCacheUseCase> downloadProvider,
      Provider<GraphRepository> clockProvider) {
    // The arguments are positional: language source, auth, cache invalidation use case, graph
    // repository.
    return new SyncWorker(repositoryProvider.get(), configProvider.get(), downloadProvider.get(),
        clockProvider.get());
  }
}
