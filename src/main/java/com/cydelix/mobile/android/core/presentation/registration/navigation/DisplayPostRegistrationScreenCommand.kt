package com.cydelix.mobile.android.core.presentation.registration.navigation

import com.cydelix.mobile.android.core.common.command.NoReturnCommand

/**
 * Command for displaying the post registration screens
 */
interface DisplayPostRegistrationScreenCommand : NoReturnCommand<Args>
