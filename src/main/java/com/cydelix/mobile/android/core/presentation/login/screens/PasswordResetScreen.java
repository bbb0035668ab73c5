/*
 * Fragment bound to PasswordResetViewModel through BaseFragment; it only declares its layout
 * resource and the name it reports.
 */
package com.cydelix.mobile.android.core.presentation.login.screens;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetViewModel;
import com.cydelix.mobile.android.da.R;

public class PasswordResetScreen extends BaseFragment<PasswordResetViewModel> {

    @Override
    protected int getLayoutResource() {
        return R.layout.password_reset_screen;
    }

    @Override
    public String getScreenName() {
        return "PasswordReset";
    }
}
