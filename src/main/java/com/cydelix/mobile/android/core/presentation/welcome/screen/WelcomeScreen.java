/*
 * Fragment for the welcome screen, tied to WelcomeViewModel through the base fragment and inflated
 * from the welcome_screen layout.
 */
package com.cydelix.mobile.android.core.presentation.welcome.screen;

import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.welcome.viewmodels.WelcomeViewModel;
import com.cydelix.mobile.android.da.R;

public class WelcomeScreen extends BaseFragment<WelcomeViewModel>  {
    /**
     * Returns a new fragment on each call; nothing is cached.
     */
    public static WelcomeScreen getBaseView() {
        return new WelcomeScreen();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.welcome_screen;
    }

    @Override
    public String getScreenName() {
        // Fixed name reported for this screen, the same for every instance.
        return "WelcomeScreen";
    }
}
