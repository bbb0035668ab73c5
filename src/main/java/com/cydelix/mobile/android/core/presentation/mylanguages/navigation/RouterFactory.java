/*
 * Supplies the conflict-screen command for the My Languages flow through Dagger's Factory
 * contract, with create as the static entry point and provideNavigator doing the construction.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DisplayMyLanguagesConflictScreenCommandImpl from a Navigator provider; each get() call returns a
 * new command, resolving the navigator at that moment.
 */
public final class RouterFactory implements Factory<DisplayMyLanguagesConflictScreenCommandImpl> {
  private final Provider<Navigator> navigatorProvider;

  public RouterFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DisplayMyLanguagesConflictScreenCommandImpl get() {
    return provideNavigator(navigatorProvider);
  }

  public static RouterFactory create(Provider<Navigator> navigatorProvider) {
    return new RouterFactory(navigatorProvider);
  }

  /**
   * Resolves the navigator once per call and passes only that Navigator to the command
   * constructor; the command never receives the provider.
   */
  public static DisplayMyLanguagesConflictScreenCommandImpl provideNavigator(Provider<Navigator> navigator) {
    return new DisplayMyLanguagesConflictScreenCommandImpl(navigator.get());
  }
}
