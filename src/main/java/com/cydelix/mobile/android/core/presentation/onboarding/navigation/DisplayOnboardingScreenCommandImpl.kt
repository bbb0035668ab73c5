/*
 * Shows a new OnboardingScreen through the Navigator's resetAndShow, not the plain show that the
 * explanation command uses.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.navigation

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingScreen

class DisplayOnboardingScreenCommandImpl(
        private val pathManager: Navigator
) : DisplayOnboardingScreenCommand {
    override fun execute() {
        this.pathManager.resetAndShow(OnboardingScreen.newInstance())
    }
}
