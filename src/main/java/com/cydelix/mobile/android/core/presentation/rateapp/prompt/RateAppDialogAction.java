/*
 * Action that opens the rate-app screen through the navigator, with the placement set by a flag
 * fixed at construction. When show is true the screen goes into the profile detail view; otherwise
 * the navigator shows a new RateAppScreen directly.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.prompt;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.rateapp.screen.RateAppScreen;
import com.cydelix.mobile.android.da.R;

public class RateAppDialogAction implements RateAppAction {
    private final boolean show;
    private final Navigator navigator;

    /**
     * Package-private, so instances are built through RateAppDialogAction_Factory in this package.
     */
    RateAppDialogAction(final boolean show, final Navigator navigator) {
        this.show = show;
        this.navigator = navigator;
    }

    @Override
    public void run() {
        RateAppScreen screen = RateAppScreen.newInstance();
        if (show) {
            navigator.showDetail(R.id.profile_screen_detail_view, screen);
        } else {
            navigator.show(RateAppScreen.newInstance());
        }
    }
}
