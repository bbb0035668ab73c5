/*
 * Dagger factory that produces DisplayAlertCommandImpl instances, each built from one Navigator
 * fetched from the provider when get runs. create and the constructor only store the provider.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationFactory implements Factory<DisplayAlertCommandImpl> {
  private final Provider<Navigator> navigatorProvider;

  public NavigationFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DisplayAlertCommandImpl get() {
    return newInstance(navigatorProvider);
  }

  public static NavigationFactory create(Provider<Navigator> navigatorProvider) {
    return new NavigationFactory(navigatorProvider);
  }

  public static DisplayAlertCommandImpl newInstance(Provider<Navigator> navigatorProvider) {
    return new DisplayAlertCommandImpl(navigatorProvider.get());
  }
}
