package com.cydelix.mobile.android.core.presentation.splashscreen.navigation

import com.cydelix.mobile.android.core.presentation.base.navigation.PathManager
import com.cydelix.mobile.android.core.presentation.splashscreen.screens.SplashScreen

class DisplaySplashScreenCommandImpl(
    val pathManager: PathManager
) : DisplaySplashScreenCommand {

    /**
     * Each call builds a new SplashScreen and hands it to the path manager, carrying the logged-in
     * flag from the args.
     */
    override fun execute(args: DisplaySplashScreenCommand.Args) {
        pathManager.show(SplashScreen.newInstance(args.hasFlagLoggedIn))
    }
}
