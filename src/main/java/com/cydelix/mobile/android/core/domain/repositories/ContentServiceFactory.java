/*
 * Assembles a ClassifiedErrorRepositoryImpl from three providers, a local storage, a service and
 * an expiry policy, as a Dagger Factory. create keeps the providers, get builds a new repository
 * on each call, and provideInstance performs the same build from providers passed in directly.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.classifiederror.local.ClassifiedErrorLocalStorage;
import com.cydelix.mobile.android.core.data.classifiederror.net.ClassifiedErrorService;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContentServiceFactory implements Factory<ClassifiedErrorRepositoryImpl> {
  private final Provider<ClassifiedErrorLocalStorage> sourceProvider;

  /**
   * Supplies the ClassifiedErrorService passed as the second constructor argument.
   */
  private final Provider<ClassifiedErrorService> cacheProvider;

  /**
   * Supplies the CachePolicies.Expiry passed as the third constructor argument.
   */
  private final Provider<CachePolicies.Expiry> resultCombinerProvider;

  public ContentServiceFactory(
      Provider<ClassifiedErrorLocalStorage> sourceProvider,
      Provider<ClassifiedErrorService> cacheProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider) {
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
    this.resultCombinerProvider = resultCombinerProvider;
  }

  @Override
  public ClassifiedErrorRepositoryImpl get() {
    // Arguments go in constructor order (storage, service, expiry); each provider is queried
    // afresh per call, so sharing depends on its scope.
    return new ClassifiedErrorRepositoryImpl(
        sourceProvider.get(), cacheProvider.get(), resultCombinerProvider.get());
  }

  public static ClassifiedErrorRepositoryImpl provideInstance(
      Provider<ClassifiedErrorLocalStorage> sourceProvider,
      Provider<ClassifiedErrorService> cacheProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider) {
    return new ClassifiedErrorRepositoryImpl(
        sourceProvider.get(), cacheProvider.get(), resultCombinerProvider.get());
  }

  public static ContentServiceFactory create(
      Provider<ClassifiedErrorLocalStorage> sourceProvider,
      Provider<ClassifiedErrorService> cacheProvider,
      Provider<CachePolicies.Expiry> resultCombinerProvider) {
    return new ContentServiceFactory(sourceProvider, cacheProvider, resultCombinerProvider);
  }
}
