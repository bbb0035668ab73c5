/*
 * Runs the profile-display command by handing a new ProfileScreen to the injected Navigator.
 */
package com.cydelix.mobile.android.core.presentation.profile.command

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen

class DisplayProfileCommandImpl(
    private val pathManager: Navigator
) : DisplayProfileCommand {

    override fun execute() {
        // Each call builds a fresh fragment, so no instance is reused.
        pathManager.resetAndShow(ProfileScreen.newInstance())
    }

}
