/*
 * Dagger factory for PasswordResetCompletedNavigator: create holds a Navigator provider, and get()
 * hands it to newInstance, which builds the navigator.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetCompletedNavigatorFactory implements Factory<PasswordResetCompletedNavigator> {
  private final Provider<Navigator> navigatorProvider;

  public PasswordResetCompletedNavigatorFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PasswordResetCompletedNavigator get() {
    return newInstance(navigatorProvider);
  }

  public static PasswordResetCompletedNavigatorFactory create(
      Provider<Navigator> navigatorProvider) {
    return new PasswordResetCompletedNavigatorFactory(navigatorProvider);
  }

  /**
   * Calls navigatorProvider.get() and builds a new navigator each time, so repeated get() calls
   * give distinct objects; it must share the navigator's package because that constructor is
   * package-private.
   */
  public static PasswordResetCompletedNavigator newInstance(Provider<Navigator> navigatorProvider) {
    return new PasswordResetCompletedNavigator(navigatorProvider.get());
  }
}
