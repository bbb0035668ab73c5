/*
 * Declares the binding that exposes a LoginViewModelImpl2 as a LoginFormViewModel.
 */
package com.cydelix.mobile.android.core.presentation.login.injection;

import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModelImpl2;

public class LoginModule {

    /**
     * Returns the argument itself, only retyped as LoginFormViewModel; null in gives null out.
     */
    static LoginFormViewModel provideViewModel(LoginViewModelImpl2 loginViewModelImpl2) {
        return loginViewModelImpl2;
    }
}
