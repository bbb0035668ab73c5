/*
 * Dagger factory for PlayStoreCommandImpl. create stores the Navigator provider. get resolves it
 * through newInstance and returns a new PlayStoreCommandImpl on every call, with nothing cached.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlayStoreCommandImpl_Factory implements Factory<PlayStoreCommandImpl> {
  private final Provider<Navigator> navigatorProvider;

  public PlayStoreCommandImpl_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PlayStoreCommandImpl get() {
    return newInstance(navigatorProvider);
  }

  public static PlayStoreCommandImpl_Factory create(Provider<Navigator> navigatorProvider) {
    return new PlayStoreCommandImpl_Factory(navigatorProvider);
  }

  public static PlayStoreCommandImpl newInstance(Provider<Navigator> navigatorProvider) {
    return new PlayStoreCommandImpl(navigatorProvider.get());
  }
}
