/*
 * Runs the onboarding display command by handing a new onboarding screen to the navigator's
 * resetAndShow.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingScreen

class DisplayHispanicOnboardingScreenCommandImpl(
        private val pathManager: Navigator
): DisplayHispanicOnboardingScreenCommand {

    override fun execute() {
        // Every execute call creates a fresh screen instance rather than reusing one.
        pathManager.resetAndShow(HispanicOnboardingScreen.newInstance())
    }
}
