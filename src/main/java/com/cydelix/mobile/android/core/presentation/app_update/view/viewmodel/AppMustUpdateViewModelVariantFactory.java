/*
 * Dagger factory for AppMustUpdateViewModelVariant. It follows the Impl factory except that the
 * middle dependency is a BackCommand provider, which serves as the source of the update flag.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.content.Context;

import com.cydelix.mobile.android.core.common.navigation.actions.ActionDispatcher;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppMustUpdateViewModelVariantFactory implements Factory<AppMustUpdateViewModelVariant> {
  private final Provider<ActionDispatcher> updaterProvider;

  /**
   * Supplies the BackCommand whose get result becomes the variant's isUpdateRequired value.
   */
  private final Provider<BackCommand> flagProvider;

  private final Provider<Context> contextProvider;

  public AppMustUpdateViewModelVariantFactory(Provider<ActionDispatcher> updaterProvider,
      Provider<BackCommand> flagProvider, Provider<Context> contextProvider) {
    this.updaterProvider = updaterProvider;
    this.flagProvider = flagProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppMustUpdateViewModelVariant get() {
    return newInstance(updaterProvider, flagProvider, contextProvider);
  }

  public static AppMustUpdateViewModelVariantFactory create(Provider<ActionDispatcher> updaterProvider,
      Provider<BackCommand> flagProvider, Provider<Context> contextProvider) {
    return new AppMustUpdateViewModelVariantFactory(updaterProvider, flagProvider, contextProvider);
  }

  public static AppMustUpdateViewModelVariant newInstance(Provider<ActionDispatcher> updaterProvider,
      Provider<BackCommand> flagProvider, Provider<Context> contextProvider) {
    // Providers are resolved in constructor order and only at creation time, so each get yields a
    // variant wired to the instances the providers return at that moment.
    return new AppMustUpdateViewModelVariant(updaterProvider.get(), flagProvider.get(), contextProvider.get());
  }
}
