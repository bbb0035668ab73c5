/*
 * Dagger factory that builds a WelcomeNavigatorImpl from a Navigator provider. Each get() call
 * goes through newInstance, so every call resolves the provider again and returns a new instance.
 */
package com.cydelix.mobile.android.core.presentation.welcome.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeNavigatorFactory implements Factory<WelcomeNavigatorImpl> {
  private final Provider<Navigator> navigatorProvider;

  public WelcomeNavigatorFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WelcomeNavigatorImpl get() {
    return newInstance(navigatorProvider);
  }

  public static WelcomeNavigatorImpl newInstance(Provider<Navigator> navigatorProvider) {
    // Calls navigatorProvider.get() once, so the navigator is fixed for the life of the returned
    // object.
    return new WelcomeNavigatorImpl(navigatorProvider.get());
  }

  public static WelcomeNavigatorFactory createFactory(Provider<Navigator> navigatorProvider) {
    return new WelcomeNavigatorFactory(navigatorProvider);
  }
}
