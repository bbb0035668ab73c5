/*
 * Writes a LoginFormViewModel straight into LoginScreen's package-private field, which is why it
 * sits in this package.
 */
package com.cydelix.mobile.android.core.presentation.login.screens;

import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;

public final class LoginScreenInjector {
  public static void injectEmailLoginViewModel(LoginScreen instance,
      LoginFormViewModel emailLoginViewModel) {
    instance.emailLoginViewModel = emailLoginViewModel;
  }
}
