package com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels

import com.cydelix.mobile.android.core.appbase.BaseViewModel

/**
 * The view model of the splash screen; it follows the screen's lifecycle and learns from the screen
 * whether the app was opened with the logged-in flag.
 */
interface SplashViewModel : BaseViewModel {
    /**
     * A var, so the screen writes the flag and the view model reads it.
     */
    var hasFlagLoggedIn: Boolean
}
