/*
 * A fragment for the registration flow that inflates register_screen, is typed to
 * RegistrationViewModel through BaseFragment, and answers back presses by asking its root view.
 */
package com.cydelix.mobile.android.core.presentation.registration.screens;

import android.view.View;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.core.presentation.registration.viewmodels.RegistrationViewModel;
import com.cydelix.mobile.android.core.presentation.registration.views.RegistrationView;
import com.cydelix.mobile.android.da.R;

public class RegistrationScreen extends BaseFragment<RegistrationViewModel> implements BackPressHandler {

    public static RegistrationScreen newInstance() {
        return new RegistrationScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.register_screen;
    }

    @Override
    public boolean onBackPressed() {
        View view = getView();
        // Before the view exists or after it is destroyed getView is null, so false is returned
        // without any cast.
        if (view == null) {
            return false;
        }

        // Throws ClassCastException unless the root of register_screen is a RegistrationView.
        RegistrationView registrationView = (RegistrationView) view;

        return registrationView.shouldInterceptBack();
    }

    @Override
    public String getScreenName() {
        return "Registration";
    }
}
