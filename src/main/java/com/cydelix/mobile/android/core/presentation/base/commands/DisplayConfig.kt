package com.cydelix.mobile.android.core.presentation.base.commands

/**
 * The way a command is to display its screen.
 */
data class DisplayConfig(val displayMode: DisplayMode)
