/*
 * Contract for a no-result command; ResetPlayAllCommandImpl resets the play-all service.
 */
package com.cydelix.mobile.android.core.presentation.base.commands

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface ResetPlayAllCommand : VoidCommand
