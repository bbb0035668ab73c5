/*
 * Shows the fragment returned by MoreAppsFragment.getBaseView(), either inside the profile detail
 * container or as a regular screen, chosen by a flag fixed at construction.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.actions;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.moreapps.screen.MoreAppsFragment;
import com.cydelix.mobile.android.da.R;

public class OpenMoreAppsAction implements MoreAppsNavigator {

    private final boolean detailView;
    private final Navigator navigator;

    /**
     * Package-private, so instances come from OpenMoreAppsActionFactory in this package.
     */
    OpenMoreAppsAction(boolean detailView, Navigator navigator) {
        this.detailView = detailView;
        this.navigator = navigator;
    }

    @Override
    public void run() {
        MoreAppsFragment baseView = MoreAppsFragment.getBaseView();
        // When true, the fragment goes into the profile_screen_detail_view container rather than
        // being shown as a full screen through the navigator.
        if (detailView) {
            navigator.showDetail(R.id.profile_screen_detail_view, baseView);
        } else {
            navigator.show(baseView);
        }
    }
}
