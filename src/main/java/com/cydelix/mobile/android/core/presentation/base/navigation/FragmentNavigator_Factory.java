/*
 * Dagger factory for FragmentNavigator. The constructor and create store a Context provider and a
 * FragmentManager provider. get delegates to newInstance, which calls both providers once and
 * passes the results to the package-private constructor. A new navigator is built on every get,
 * and whether it shares a FragmentManager with others depends on that provider.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FragmentNavigator_Factory implements Factory<FragmentNavigator> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public FragmentNavigator_Factory(
      Provider<Context> contextProvider, Provider<FragmentManager> fragmentManagerProvider) {
    this.contextProvider = contextProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public FragmentNavigator get() {
    return newInstance(contextProvider, fragmentManagerProvider);
  }

  public static FragmentNavigator_Factory create(
      Provider<Context> contextProvider, Provider<FragmentManager> fragmentManagerProvider) {
    return new FragmentNavigator_Factory(contextProvider, fragmentManagerProvider);
  }

  public static FragmentNavigator newInstance(
      Provider<Context> contextProvider, Provider<FragmentManager> fragmentManagerProvider) {
    // Context is fetched before FragmentManager, matching the constructor's parameter order.
    return new FragmentNavigator(contextProvider.get(), fragmentManagerProvider.get());
  }
}
