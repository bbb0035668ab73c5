/*
 * Builds DefaultSettingsNavigation objects from two providers, a Boolean detail-view flag and a
 * Navigator. Both get and provide funnel into newInstance, which reads both providers for each new
 * object.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultSettingsNavigationFactory implements Factory<DefaultSettingsNavigation> {
  /**
   * Supplies the detail-view flag. Its value at creation time decides between show and showDetail
   * for the whole life of the navigation object.
   */
  private final Provider<Boolean> detailViewProvider;

  private final Provider<Navigator> navigatorProvider;

  public DefaultSettingsNavigationFactory(
      Provider<Boolean> detailViewProvider, Provider<Navigator> navigatorProvider) {
    this.detailViewProvider = detailViewProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DefaultSettingsNavigation get() {
    return provide();
  }

  public DefaultSettingsNavigation provide() {
    return newInstance(detailViewProvider, navigatorProvider);
  }

  public static DefaultSettingsNavigation newInstance(
      Provider<Boolean> detailViewProvider, Provider<Navigator> navigatorProvider) {
    // The provided Boolean is unboxed here, so a null flag throws a NullPointerException before
    // the object is constructed.
    return new DefaultSettingsNavigation(detailViewProvider.get(), navigatorProvider.get());
  }

  public static DefaultSettingsNavigationFactory create(
      Provider<Boolean> detailViewProvider, Provider<Navigator> navigatorProvider) {
    return new DefaultSettingsNavigationFactory(detailViewProvider, navigatorProvider);
  }
}
