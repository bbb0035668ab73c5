package com.cydelix.mobile.android.core.presentation.splashscreen.navigation

import com.cydelix.mobile.android.core.common.command.NoReturnCommand

/**
 * Command for displaying the splash screen, the first screen of the app
 */
interface DisplaySplashScreenCommand : NoReturnCommand<DisplaySplashScreenCommand.Args> {

    /**
     * Whether the app was opened with the logged-in flag; nothing else is passed.
     */
    data class Args(val hasFlagLoggedIn: Boolean)
}
