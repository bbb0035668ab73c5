/*
 * Login fragment bound to LoginViewModel. It also passes a separately injected LoginFormViewModel
 * to the email-login part of its view. After BaseFragment inflates the layout, onCreateView casts
 * the root to LoginView and wires the form view model in. Back presses are handed to that same
 * view.
 */
package com.cydelix.mobile.android.core.presentation.login.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.core.presentation.login.view.LoginView;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginFormViewModel;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.LoginViewModel;
import com.cydelix.mobile.android.da.R;

public class LoginScreen extends BaseFragment<LoginViewModel> implements BackPressHandler {

    /**
     * Package-private so LoginScreenInjector can assign it; it must be set before onCreateView, or
     * setViewModel receives null.
     */
    LoginFormViewModel emailLoginViewModel;

    public static LoginScreen newInstance() {
        return new LoginScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the inflated login_screen root to be a LoginView; any other root type
        // throws ClassCastException.
        LoginView view = (LoginView) super.onCreateView(inflater, container, savedInstanceState);
        view.getEmailLoginView().setViewModel(emailLoginViewModel);
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Relies on getView() returning the LoginView built in onCreateView, so it only works
        // while the fragment's view exists; the result is whatever the view reports.
        return ((LoginView) getView()).onBackPressed();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.login_screen;
    }

    @Override
    public String getScreenName() {
        return "LoginScreen";
    }
}
