/*
 * Supplies DefaultLegalPageNavigation instances to the dependency graph. get, provide and
 * newInstance form one chain that resolves the Navigator provider on every call, so each result is
 * a new object.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultLegalPageNavigationFactory
    implements Factory<DefaultLegalPageNavigation> {
  private final Provider<Navigator> navigatorProvider;

  public DefaultLegalPageNavigationFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DefaultLegalPageNavigation get() {
    return provide();
  }

  public DefaultLegalPageNavigation provide() {
    return newInstance(navigatorProvider);
  }

  public static DefaultLegalPageNavigation newInstance(Provider<Navigator> navigatorProvider) {
    return new DefaultLegalPageNavigation(navigatorProvider.get());
  }

  /**
   * Keeps only the provider, so no Navigator is fetched until get is called.
   */
  public static DefaultLegalPageNavigationFactory create(Provider<Navigator> navigatorProvider) {
    return new DefaultLegalPageNavigationFactory(navigatorProvider);
  }
}
