/*
 * Dagger factory for LoginNavigator; create stores a Navigator provider, and get() forwards it to
 * newInstance, which builds the navigator.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginNavigatorFactory implements Factory<LoginNavigator> {
  private final Provider<Navigator> navigatorProvider;

  public LoginNavigatorFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LoginNavigator get() {
    return newInstance(navigatorProvider);
  }

  public static LoginNavigatorFactory create(Provider<Navigator> navigatorProvider) {
    return new LoginNavigatorFactory(navigatorProvider);
  }

  /**
   * Pulls a Navigator from the provider and wraps it in a fresh LoginNavigator on every call,
   * which works only because this class shares the navigator's package.
   */
  public static LoginNavigator newInstance(Provider<Navigator> navigatorProvider) {
    return new LoginNavigator(navigatorProvider.get());
  }
}
