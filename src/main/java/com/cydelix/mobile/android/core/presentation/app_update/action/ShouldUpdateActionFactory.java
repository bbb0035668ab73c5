/*
 * Dagger factory that builds a ShouldUpdateActionImpl from a Navigator provider. create wraps the
 * provider once, and each get call runs newInstance. newInstance asks the provider for a Navigator
 * and constructs a new action, so no instance is kept.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldUpdateActionFactory implements Factory<ShouldUpdateActionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public ShouldUpdateActionFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ShouldUpdateActionImpl get() {
    return newInstance(navigatorProvider);
  }

  public static ShouldUpdateActionFactory create(Provider<Navigator> navigatorProvider) {
    return new ShouldUpdateActionFactory(navigatorProvider);
  }

  public static ShouldUpdateActionImpl newInstance(Provider<Navigator> navigatorProvider) {
    // One provider call per built action.
    return new ShouldUpdateActionImpl(navigatorProvider.get());
  }
}
