/*
 * Dagger factory for AppMustUpdateViewModelImpl. It holds providers for the dispatcher, the exit
 * command and the context, and resolves all three only when get or newInstance runs.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.content.Context;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.base.navigation.ExitCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppMustUpdateViewModelImplFactory implements Factory<AppMustUpdateViewModelImpl> {
  private final Provider<ActionDispatcher> updaterProvider;

  private final Provider<ExitCommand> navigatorProvider;

  private final Provider<Context> contextProvider;

  public AppMustUpdateViewModelImplFactory(Provider<ActionDispatcher> updaterProvider,
      Provider<ExitCommand> navigatorProvider, Provider<Context> contextProvider) {
    this.updaterProvider = updaterProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMustUpdateViewModelImpl get() {
    return newInstance(updaterProvider, navigatorProvider, contextProvider);
  }

  /**
   * Static entry point that only wraps the three providers; nothing is built until get is called.
   */
  public static AppMustUpdateViewModelImplFactory create(Provider<ActionDispatcher> updaterProvider,
      Provider<ExitCommand> navigatorProvider, Provider<Context> contextProvider) {
    return new AppMustUpdateViewModelImplFactory(updaterProvider, navigatorProvider, contextProvider);
  }

  public static AppMustUpdateViewModelImpl newInstance(Provider<ActionDispatcher> updaterProvider,
      Provider<ExitCommand> navigatorProvider, Provider<Context> contextProvider) {
    // The argument order must match the constructor: dispatcher, exit command, then context. Each
    // provider's get is called once per new instance.
    return new AppMustUpdateViewModelImpl(updaterProvider.get(), navigatorProvider.get(), contextProvider.get());
  }
}
