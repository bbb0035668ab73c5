/*
 * Creates DefaultMicSettingsNavigation objects for injection. get delegates to provide, which
 * delegates to the static newInstance, where the Navigator provider is read once for each created
 * object.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultMicSettingsNavigationFactory
    implements Factory<DefaultMicSettingsNavigation> {
  private final Provider<Navigator> navigatorProvider;

  public DefaultMicSettingsNavigationFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DefaultMicSettingsNavigation get() {
    return provide();
  }

  public DefaultMicSettingsNavigation provide() {
    return newInstance(navigatorProvider);
  }

  /**
   * Static, so wiring code can build an instance from a provider without first creating a factory.
   */
  public static DefaultMicSettingsNavigation newInstance(Provider<Navigator> navigatorProvider) {
    return new DefaultMicSettingsNavigation(navigatorProvider.get());
  }

  /**
   * Wraps the provider for later get calls.
   */
  public static DefaultMicSettingsNavigationFactory create(
      Provider<Navigator> navigatorProvider) {
    return new DefaultMicSettingsNavigationFactory(navigatorProvider);
  }
}
