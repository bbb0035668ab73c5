/*
 * Fragment bound to EmailConfirmationViewModel through BaseFragment; it supplies only its layout
 * resource and the name it reports.
 */
package com.cydelix.mobile.android.core.presentation.login.screens;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.login.viewmodels.EmailConfirmationViewModel;
import com.cydelix.mobile.android.da.R;

public class EmailConfirmationScreen extends BaseFragment<EmailConfirmationViewModel> {

    /**
     * Static builder with no arguments; EmailConfirmationNavigator uses it to make a new fragment
     * each time it runs.
     */
    public static EmailConfirmationScreen newInstance() {
        return new EmailConfirmationScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.email_confrimation_screen;
    }

    @Override
    public String getScreenName() {
        return "EmailConfirmationScreen";
    }
}
