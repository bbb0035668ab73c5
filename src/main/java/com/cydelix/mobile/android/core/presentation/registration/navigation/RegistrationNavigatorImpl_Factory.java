/*
 * Dagger factory for RegistrationNavigatorImpl: get() resolves the Navigator provider and builds a
 * new navigator on each call, while create() only wraps the provider.
 */
package com.cydelix.mobile.android.core.presentation.registration.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegistrationNavigatorImpl_Factory implements Factory<RegistrationNavigatorImpl> {
  private final Provider<Navigator> routerProvider;

  public RegistrationNavigatorImpl_Factory(Provider<Navigator> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RegistrationNavigatorImpl get() {
    return provideInstance(routerProvider);
  }

  public static RegistrationNavigatorImpl provideInstance(Provider<Navigator> routerProvider) {
    // The provider is resolved here rather than at construction, so the Navigator is looked up
    // once per navigator built.
    return new RegistrationNavigatorImpl(routerProvider.get());
  }

  public static RegistrationNavigatorImpl_Factory create(Provider<Navigator> routerProvider) {
    return new RegistrationNavigatorImpl_Factory(routerProvider);
  }
}
