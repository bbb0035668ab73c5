/*
 * Dagger factory that builds a PasswordResetViewModelImpl from three providers: the user service,
 * the navigation for the completed screen and a BackCommand. The providers are stored when the
 * factory is created and resolved only when a view model is requested. Each get() builds a new
 * instance, since nothing is cached here.
 */
package com.cydelix.mobile.android.core.presentation.login.viewmodels;

import com.cydelix.mobile.android.core.domain.repositories.UserService;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.login.navigation.PasswordResetCompletedNavigation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PasswordResetViewModelImpl_Factory implements Factory<PasswordResetViewModelImpl> {
  private final Provider<UserService> passwordResetServiceProvider;

  private final Provider<PasswordResetCompletedNavigation> navigatorProvider;

  private final Provider<BackCommand> errorHandlerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any
   * dependency yet.
   */
  public PasswordResetViewModelImpl_Factory(
      Provider<UserService> passwordResetServiceProvider,
      Provider<PasswordResetCompletedNavigation> navigatorProvider,
      Provider<BackCommand> errorHandlerProvider) {
    this.passwordResetServiceProvider = passwordResetServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PasswordResetViewModelImpl get() {
    // Returns a new PasswordResetViewModelImpl on each call.
    return createViewModel();
  }

  public PasswordResetViewModelImpl createViewModel() {
    return newInstance(passwordResetServiceProvider, navigatorProvider, errorHandlerProvider);
  }

  public static PasswordResetViewModelImpl newInstance(
      Provider<UserService> passwordResetServiceProvider,
      Provider<PasswordResetCompletedNavigation> navigatorProvider,
      Provider<BackCommand> errorHandlerProvider) {
    // Resolves the providers in parameter order and passes them positionally, so this order must
    // match the PasswordResetViewModelImpl constructor.
    return new PasswordResetViewModelImpl(
        passwordResetServiceProvider.get(),
        navigatorProvider.get(),
        errorHandlerProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory without resolving any of
   * them.
   */
  public static PasswordResetViewModelImpl_Factory create(
      Provider<UserService> passwordResetServiceProvider,
      Provider<PasswordResetCompletedNavigation> navigatorProvider,
      Provider<BackCommand> errorHandlerProvider) {
    return new PasswordResetViewModelImpl_Factory(
        passwordResetServiceProvider,
        navigatorProvider,
        errorHandlerProvider);
  }
}
