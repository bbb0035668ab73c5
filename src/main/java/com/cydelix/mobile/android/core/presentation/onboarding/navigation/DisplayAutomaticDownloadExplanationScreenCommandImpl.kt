/*
 * Shows a new automatic-download explanation screen through the Navigator on each execute, with a
 * slide enter transition and an explicitly empty return transition.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.navigation

import android.support.transition.Slide

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.onboarding.screens.AutomaticDownloadExplanationScreen

class DisplayAutomaticDownloadExplanationScreenCommandImpl(
        private val pathManager: Navigator
) : DisplayAutomaticDownloadExplanationScreenCommand {
    override fun execute() {
        val screen = AutomaticDownloadExplanationScreen()
        val transition = Slide()
        // enter transition lasting 300 ms
        transition.setDuration(300L)
        screen.enterTransition = transition
        // Setting null explicitly matters: a support Fragment with no return transition set reuses
        // its enter transition, so without this line the slide would also play when the screen is
        // popped.
        screen.returnTransition = null
        this.pathManager.show(screen)
    }
}
