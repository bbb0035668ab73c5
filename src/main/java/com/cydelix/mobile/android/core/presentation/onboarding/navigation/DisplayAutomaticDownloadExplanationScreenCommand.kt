/*
 * Command contract for showing the automatic-download explanation screen.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.navigation

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface DisplayAutomaticDownloadExplanationScreenCommand : VoidCommand
