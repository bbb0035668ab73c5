package com.cydelix.mobile.android.core.presentation.base.commands

/**
 * How a screen is shown: as the caller's navigation decides, or over the full screen.
 */
enum class DisplayMode {
    /**
     * The course list's banner opens the purchase screen with this mode.
     */
    UNSPECIFIED,
    FULL_SCREEN
}
