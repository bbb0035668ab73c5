/*
 * Dagger factory that hands out a new ReviewObserver on each get call, built from a
 * DownloadDataTaskFactory for Review or a supertype, fetched from the provider at that call.
 */
package com.cydelix.mobile.android.core.domain.download;

public final class ObserverFactory implements dagger.internal.Factory<ReviewObserver> {
  private final javax.inject.Provider<DownloadDataTaskFactory<? super Review>> observerProvider;

  public ObserverFactory(javax.inject.Provider<DownloadDataTaskFactory<? super Review>> observerProvider) {
    this.observerProvider = observerProvider;
  }

  @Override
  public ReviewObserver get() {
    return newInstance(observerProvider);
  }

  public static ObserverFactory create(javax.inject.Provider<DownloadDataTaskFactory<? super Review>> observerProvider) {
    return new ObserverFactory(observerProvider);
  }

  /**
   * Static, so a ReviewObserver can be built from a provider without first creating an
   * ObserverFactory.
   */
  public static ReviewObserver newInstance(javax.inject.Provider<DownloadDataTaskFactory<? super Review>> observerProvider) {
    return new ReviewObserver(observerProvider.get());
  }
}
