/*
 * Dagger factory that builds AppDeprecatedViewModelImpl from a provider of ExitCommand. Both get
 * and the static newInstance pull an ExitCommand from the provider at build time, so each call
 * yields a new view model bound to whatever instance the provider returns at that moment.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppDeprecatedViewModelFactory implements Factory<AppDeprecatedViewModelImpl> {
  private final Provider<ExitCommand> navigatorProvider;

  public AppDeprecatedViewModelFactory(Provider<ExitCommand> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public AppDeprecatedViewModelImpl get() {
    return newInstance(navigatorProvider);
  }

  public static AppDeprecatedViewModelFactory create(Provider<ExitCommand> navigatorProvider) {
    return new AppDeprecatedViewModelFactory(navigatorProvider);
  }

  public static AppDeprecatedViewModelImpl newInstance(Provider<ExitCommand> navigatorProvider) {
    return new AppDeprecatedViewModelImpl(navigatorProvider.get());
  }
}
