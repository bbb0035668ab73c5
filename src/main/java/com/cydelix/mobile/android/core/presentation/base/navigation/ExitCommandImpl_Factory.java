/*
 * Dagger factory for ExitCommandImpl. create stores the Navigator provider. get resolves it
 * through newInstance and returns a new ExitCommandImpl each call, with no caching in this class.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExitCommandImpl_Factory implements Factory<ExitCommandImpl> {
  private final Provider<Navigator> navigatorProvider;

  public ExitCommandImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ExitCommandImpl get() {
    return newInstance(navigatorProvider);
  }

  public static ExitCommandImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new ExitCommandImpl_Factory(navigatorProvider);
  }

  public static ExitCommandImpl newInstance(Provider<Navigator> navigatorProvider) {
    return new ExitCommandImpl(navigatorProvider.get());
  }
}
