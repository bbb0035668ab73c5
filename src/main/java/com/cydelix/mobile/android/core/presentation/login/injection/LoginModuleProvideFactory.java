/*
 * Wraps LoginModule.provideViewModel as a Factory: each get resolves the LoginViewModelImpl2
 * provider once, passes the result through provideViewModel and returns it as a
 * LoginFormViewModel.
 */
package com.cydelix.mobile.android.core.presentation.login.injection;

import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModelImpl2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginModuleProvideFactory implements Factory {
  private final Provider<LoginViewModelImpl2> presenter;

  public LoginModuleProvideFactory(Provider<LoginViewModelImpl2> presenter) {
    this.presenter = presenter;
  }

  @Override
  public Object get() {
    return build();
  }

  public LoginFormViewModel build() {
    return provideInstance(presenter);
  }

  public static LoginFormViewModel provideInstance(Provider<LoginViewModelImpl2> presenter) {
    return provideViewModel(presenter.get());
  }

  public static LoginModuleProvideFactory create(Provider<LoginViewModelImpl2> presenter) {
    return new LoginModuleProvideFactory(presenter);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if LoginModule
   * returns null, which happens only when the provider yields null, since that method returns its
   * argument unchanged.
   */
  public static LoginFormViewModel provideViewModel(LoginViewModelImpl2 presenter) {
    return Preconditions.checkNotNull(
        LoginModule.provideViewModel(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
