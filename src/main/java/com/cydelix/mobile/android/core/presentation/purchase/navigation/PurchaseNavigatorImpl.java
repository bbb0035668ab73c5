/*
 * Opens the purchase screen for a requested display configuration. It shows the screen in the
 * profile's detail pane or as a regular screen, depending on where the navigator was created from
 * and on the requested mode.
 */
package com.cydelix.mobile.android.core.presentation.purchase.navigation;

import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig;
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode;
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.purchase.screens.PurchaseFragment;
import com.cydelix.mobile.android.da.R;

public class PurchaseNavigatorImpl implements PurchaseNavigator {

    private final boolean fromProfile;
    private final Navigator navigator;

    PurchaseNavigatorImpl(boolean fromProfile, Navigator navigator) {
        this.fromProfile = fromProfile;
        this.navigator = navigator;
    }

    @Override
    public void accept(DisplayConfig targetDisplay) {
        // One fragment serves both branches; it carries the display mode, which later decides
        // whether its toolbar is shown.
        final PurchaseFragment purchase = PurchaseFragment.newInstance(targetDisplay.getDisplayMode());

        // Opened from profile without a requested display mode: show purchase in the profile's detail view.
        if (fromProfile && targetDisplay.getDisplayMode() == DisplayMode.UNSPECIFIED) {
            navigator.showDetail(R.id.profile_screen_detail_view, purchase);
        } else {
            // Any explicit mode, or any origin other than the profile, opens the screen as a
            // regular screen.
            navigator.show(purchase);
        }
    }
}
