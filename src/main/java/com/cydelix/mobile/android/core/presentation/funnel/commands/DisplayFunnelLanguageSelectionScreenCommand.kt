/*
 * Marker command type for showing the funnel language-selection screen.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface DisplayFunnelLanguageSelectionScreenCommand : VoidCommand
