/*
 * Dagger factory that builds a MustUpdateActionImpl from a Navigator provider. create wraps the
 * provider once, and each get call runs newInstance. newInstance pulls a Navigator and constructs
 * a new action, so nothing is cached between calls.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MustUpdateActionFactory implements Factory<MustUpdateActionImpl> {
  private final Provider<Navigator> navigatorProvider;

  public MustUpdateActionFactory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MustUpdateActionImpl get() {
    return newInstance(navigatorProvider);
  }

  public static MustUpdateActionFactory create(Provider<Navigator> navigatorProvider) {
    return new MustUpdateActionFactory(navigatorProvider);
  }

  public static MustUpdateActionImpl newInstance(Provider<Navigator> navigatorProvider) {
    // The provider is asked once per build, so the Navigator binding decides whether actions share
    // an instance.
    return new MustUpdateActionImpl(navigatorProvider.get());
  }
}
