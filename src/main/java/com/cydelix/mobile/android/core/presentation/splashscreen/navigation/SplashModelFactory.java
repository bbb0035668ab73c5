/*
 * Creates DisplaySplashScreenCommandImpl objects, each from a Navigator taken from the stored
 * provider at that moment. get and provide both lead to the static provideInstance, which callers
 * can also use with their own provider, while create only wraps the provider.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new DisplaySplashScreenCommandImpl on every call, with no caching.
 */
public final class SplashModelFactory implements Factory {
  private final Provider<Navigator> navigatorProvider;

  public SplashModelFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DisplaySplashScreenCommandImpl provide() {
    return provideInstance(navigatorProvider);
  }

  public static DisplaySplashScreenCommandImpl provideInstance(Provider<Navigator> navigatorProvider) {
    // The Navigator is fetched on each build, so two instances share one Navigator only if its
    // provider is scoped.
    return new DisplaySplashScreenCommandImpl(navigatorProvider.get());
  }

  public static SplashModelFactory create(Provider<Navigator> navigatorProvider) {
    return new SplashModelFactory(navigatorProvider);
  }
}
