/*
 * Supplies a new HomeViewConsumerFactory on each get(), built from whatever
 * HomeViewModelTransformerFactory its provider returns at that moment. create only stores the
 * provider.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeStateProviderFactory implements Factory {
  private final Provider<HomeViewModelTransformerFactory> provider;

  public HomeStateProviderFactory(Provider<HomeViewModelTransformerFactory> provider) {
    this.provider = provider;
  }

  public HomeViewConsumerFactory provideAdapter() {
    return newInstance(provider);
  }

  public static HomeViewConsumerFactory newInstance(Provider<HomeViewModelTransformerFactory> provider) {
    // The provider is called once per build, so a provider that creates new objects, such as
    // DefaultStateFactory, gives each consumer factory its own transformer factory.
    return new HomeViewConsumerFactory(provider.get());
  }

  public static HomeStateProviderFactory create(Provider<HomeViewModelTransformerFactory> provider) {
    return new HomeStateProviderFactory(provider);
  }

  @Override
  public Object get() {
    return provideAdapter();
  }
}
