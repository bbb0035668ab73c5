/*
 * Dagger factory that builds a new PasswordResetCompletedViewModelImpl on each get() from a single
 * BackCommand provider.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetCompletedViewModelImpl_Factory implements Factory<PasswordResetCompletedViewModelImpl> {
  private final Provider<BackCommand> handlerProvider;

  public PasswordResetCompletedViewModelImpl_Factory(Provider<BackCommand> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PasswordResetCompletedViewModelImpl get() {
    return createViewModel();
  }

  public PasswordResetCompletedViewModelImpl createViewModel() {
    return newInstance(handlerProvider);
  }

  public static PasswordResetCompletedViewModelImpl newInstance(
      Provider<BackCommand> handlerProvider) {
    // The provider is resolved at this point, so each new instance gets whatever BackCommand the
    // provider returns at that moment.
    return new PasswordResetCompletedViewModelImpl(handlerProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static PasswordResetCompletedViewModelImpl_Factory create(
      Provider<BackCommand> handlerProvider) {
    return new PasswordResetCompletedViewModelImpl_Factory(handlerProvider);
  }
}
