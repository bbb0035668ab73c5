/*
 * Dagger factory that builds RateAppDialogAction from a Boolean provider and a Navigator provider.
 * Both providers are read on every get call, so each action takes the flag and navigator current
 * at that moment, and the flag becomes the action's show field.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.prompt;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateAppDialogAction_Factory implements Factory<RateAppDialogAction> {
  private final Provider<Boolean> showInDetailProvider;

  private final Provider<Navigator> navigatorProvider;

  public RateAppDialogAction_Factory(Provider<Boolean> showInDetailProvider,
      Provider<Navigator> navigatorProvider) {
    this.showInDetailProvider = showInDetailProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RateAppDialogAction get() {
    return newInstance(showInDetailProvider, navigatorProvider);
  }

  public static RateAppDialogAction_Factory create(Provider<Boolean> showInDetailProvider,
      Provider<Navigator> navigatorProvider) {
    return new RateAppDialogAction_Factory(showInDetailProvider, navigatorProvider);
  }

  public static RateAppDialogAction newInstance(Provider<Boolean> showInDetailProvider,
      Provider<Navigator> navigatorProvider) {
    // The Boolean is unboxed here, so a null from showInDetailProvider would throw a
    // NullPointerException before any action exists.
    return new RateAppDialogAction(showInDetailProvider.get(), navigatorProvider.get());
  }
}
