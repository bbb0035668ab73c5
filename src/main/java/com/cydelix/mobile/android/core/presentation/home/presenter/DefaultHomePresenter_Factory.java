/*
 * Dagger factory that builds a new DefaultHomePresenter on each get, taking the Navigator from its
 * provider at that moment.
 */
package com.cydelix.mobile.android.core.presentation.home.presenter;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultHomePresenter_Factory implements Factory<DefaultHomePresenter> {
  private final Provider<Navigator> provider;

  public DefaultHomePresenter_Factory(Provider<Navigator> provider) {
    this.provider = provider;
  }

  @Override
  public DefaultHomePresenter get() {
    return provide();
  }

  public DefaultHomePresenter provide() {
    return newInstance(provider);
  }

  public static DefaultHomePresenter_Factory create(
      Provider<Navigator> provider) {
    return new DefaultHomePresenter_Factory(provider);
  }

  /**
   * Calls provider.get() here, so the navigator is looked up once for each presenter built, not
   * when the factory is created.
   */
  public static DefaultHomePresenter newInstance(Provider<Navigator> provider) {
    return new DefaultHomePresenter(provider.get());
  }
}
