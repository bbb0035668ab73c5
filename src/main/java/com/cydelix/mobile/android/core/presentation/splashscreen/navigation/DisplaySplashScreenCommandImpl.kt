/*
 * Runs the splash-screen navigation command: it builds a SplashScreen carrying the logged-in flag
 * from the args and shows it through the Navigator.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.navigation

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.splashscreen.screens.SplashScreen

class DisplaySplashScreenCommandImpl(
    val pathManager: Navigator
) : DisplaySplashScreenCommand {

    override fun execute(args: DisplaySplashScreenCommand.Args) {
        pathManager.show(SplashScreen.newInstance(args.hasFlagLoggedIn))
    }
}
