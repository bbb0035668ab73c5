/*
 * Dagger factory for BackCommandImpl. get fetches a Navigator from the provider each time and
 * wraps it in a new BackCommandImpl. create only stores the provider, so resolution is deferred
 * until get.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackCommandImpl_Factory implements Factory<BackCommandImpl> {
  private final Provider<Navigator> navigatorProvider;

  public BackCommandImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BackCommandImpl get() {
    return newInstance(navigatorProvider);
  }

  public static BackCommandImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new BackCommandImpl_Factory(navigatorProvider);
  }

  public static BackCommandImpl newInstance(Provider<Navigator> navigatorProvider) {
    // Calls the provider's get once per build; no instance is cached.
    return new BackCommandImpl(navigatorProvider.get());
  }
}
