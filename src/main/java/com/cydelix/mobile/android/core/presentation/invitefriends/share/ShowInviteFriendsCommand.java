/*
 * Opens the invite friends screen, either inside the profile screen's detail container or as a
 * normal navigation step, depending on a flag fixed at construction.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.invitefriends.screen.InviteFriendsScreen;
import com.cydelix.mobile.android.da.R;

/**
 * Command to show the invite friends screen.
 */
public class ShowInviteFriendsCommand implements InviteFriendsCommand {

    /**
     * True targets the detail container with R.id.profile_screen_detail_view; false uses plain
     * navigation.
     */
    private final boolean showInDetailView;
    private final Navigator navigator;

    ShowInviteFriendsCommand(
            final boolean showInDetailView,
            final Navigator navigator) {

        this.showInDetailView = showInDetailView;
        this.navigator = navigator;
    }

    /**
     * Runs the command
     */
    @Override
    public void run() {

        // A new screen instance is created on every run, so repeated runs never share one.
        final InviteFriendsScreen screen = InviteFriendsScreen.create();
        if (showInDetailView) {
            navigator.showDetail(R.id.profile_screen_detail_view, screen);
        } else {
            navigator.show(screen);
        }
    }


}
