/*
 * Builds DefaultImageLicensesNavigation objects for dependency injection. Both get and provide
 * route through newInstance, which pulls a Navigator from the provider at the moment of each call.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultImageLicensesNavigationFactory
    implements Factory<DefaultImageLicensesNavigation> {
  private final Provider<Navigator> navigatorProvider;

  public DefaultImageLicensesNavigationFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DefaultImageLicensesNavigation get() {
    return provide();
  }

  public DefaultImageLicensesNavigation provide() {
    // Each call yields a new navigation object, because nothing is cached in the factory.
    return newInstance(navigatorProvider);
  }

  public static DefaultImageLicensesNavigation newInstance(Provider<Navigator> navigatorProvider) {
    return new DefaultImageLicensesNavigation(navigatorProvider.get());
  }

  /**
   * Static entry point for wiring code. It keeps only the provider and defers the Navigator lookup
   * until get.
   */
  public static DefaultImageLicensesNavigationFactory create(
      Provider<Navigator> navigatorProvider) {
    return new DefaultImageLicensesNavigationFactory(navigatorProvider);
  }
}
