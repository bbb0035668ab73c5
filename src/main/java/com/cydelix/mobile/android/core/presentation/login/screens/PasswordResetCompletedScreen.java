/*
 * Fragment bound to PasswordResetCompletedViewModel; it supplies its layout and screen name, and
 * newInstance gives PasswordResetCompletedNavigator a fresh instance on each run.
 */
package com.cydelix.mobile.android.core.presentation.login.screens;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.PasswordResetCompletedViewModel;
import com.cydelix.mobile.android.da.R;

public class PasswordResetCompletedScreen extends BaseFragment<PasswordResetCompletedViewModel> {

    public static PasswordResetCompletedScreen newInstance() {
        return new PasswordResetCompletedScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.password_reset_completed_screen;
    }

    @Override
    public String getScreenName() {
        return "PasswordResetCompleted";
    }
}
