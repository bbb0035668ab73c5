/*
 * Dagger factory for EmailConfirmationNavigator: create wraps a Navigator provider, and get()
 * delegates to the static newInstance, which does the actual construction.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailConfirmationNavigatorFactory implements Factory<EmailConfirmationNavigator> {
  private final Provider<Navigator> navigatorProvider;

  public EmailConfirmationNavigatorFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public EmailConfirmationNavigator get() {
    return newInstance(navigatorProvider);
  }

  public static EmailConfirmationNavigatorFactory create(Provider<Navigator> navigatorProvider) {
    return new EmailConfirmationNavigatorFactory(navigatorProvider);
  }

  /**
   * Reads navigatorProvider.get() and builds a new navigator on every call, so no two get() calls
   * return the same navigator object; it must stay in this package because the navigator
   * constructor is package-private.
   */
  public static EmailConfirmationNavigator newInstance(Provider<Navigator> navigatorProvider) {
    return new EmailConfirmationNavigator(navigatorProvider.get());
  }
}
