/*
 * A navigation command for showing onboarding, run through a no-argument execute.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.navigation

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface DisplayHispanicOnboardingScreenCommand: VoidCommand
