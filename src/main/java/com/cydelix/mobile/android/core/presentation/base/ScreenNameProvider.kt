package com.cydelix.mobile.android.core.presentation.base

/**
 * A screen that tells its name, e.g. to the navigator's log of shown screens.
 */
interface ScreenNameProvider {
    /**
     * Java code reads this as getScreenName().
     */
    val screenName: String
}
