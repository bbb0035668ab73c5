/*
 * Builds StatisticsListenerImpl instances for the injector: get and the static
 * provideStatisticsListener both fetch a Navigator from the provider at call time and wrap it in a
 * fresh listener, so no instance is cached.
 */
package com.cydelix.mobile.android.core.presentation.contentselection.statistics;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsListenerImplFactory implements Factory<StatisticsListenerImpl> {
  private final Provider<Navigator> navigatorProvider;

  public StatisticsListenerImplFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public StatisticsListenerImpl get() {
    return provideStatisticsListener(navigatorProvider);
  }

  public static StatisticsListenerImpl provideStatisticsListener(Provider<Navigator> navigatorProvider) {
    return new StatisticsListenerImpl(navigatorProvider.get());
  }

  /**
   * Only stores the provider; no Navigator is requested until get runs.
   */
  public static StatisticsListenerImplFactory create(Provider<Navigator> navigatorProvider) {
    return new StatisticsListenerImplFactory(navigatorProvider);
  }
}
