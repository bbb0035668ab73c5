/*
 * Dagger factory for LanguageNavigator: create wraps the two providers, and each get() resolves
 * both at call time through provideLanguageNavigator, so every call yields a new navigator.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageNavigatorFactory implements Factory<LanguageNavigator> {
  private final Provider<Boolean> useDetailViewProvider;
  private final Provider<Navigator> routerProvider;

  public LanguageNavigatorFactory(Provider<Boolean> useDetailViewProvider, Provider<Navigator> routerProvider) {
    this.useDetailViewProvider = useDetailViewProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public LanguageNavigator get() {
    return provideLanguageNavigator(useDetailViewProvider, routerProvider);
  }

  public static LanguageNavigatorFactory create(Provider<Boolean> useDetailViewProvider, Provider<Navigator> routerProvider) {
    return new LanguageNavigatorFactory(useDetailViewProvider, routerProvider);
  }

  /**
   * The Boolean from useDetailView is unboxed into the constructor's primitive flag, so a null
   * from that provider throws here.
   */
  public static LanguageNavigator provideLanguageNavigator(Provider<Boolean> useDetailView, Provider<Navigator> router) {
    return new LanguageNavigator(useDetailView.get(), router.get());
  }
}
