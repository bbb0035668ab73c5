/*
 * Dagger factory that builds a DeprecatedUpdateActionImpl from a Navigator provider. create wraps
 * the provider once. Each get call goes through newInstance, which pulls a Navigator from the
 * provider and constructs a new action, so this factory caches nothing.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeprecatedUpdateActionFactory implements Factory<DeprecatedUpdateActionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public DeprecatedUpdateActionFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeprecatedUpdateActionImpl get() {
    return newInstance(navigatorProvider);
  }

  public static DeprecatedUpdateActionFactory create(Provider<Navigator> navigatorProvider) {
    return new DeprecatedUpdateActionFactory(navigatorProvider);
  }

  public static DeprecatedUpdateActionImpl newInstance(Provider<Navigator> navigatorProvider) {
    // The Navigator is fetched when the action is built, so the provider's own binding decides
    // whether actions share one navigator.
    return new DeprecatedUpdateActionImpl(navigatorProvider.get());
  }
}
