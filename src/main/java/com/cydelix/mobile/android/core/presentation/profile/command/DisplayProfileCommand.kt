/*
 * Marks the profile-display command; it declares no members beyond what VoidCommand brings.
 */
package com.cydelix.mobile.android.core.presentation.profile.command

import com.cydelix.mobile.android.core.common.command.VoidCommand

interface DisplayProfileCommand : VoidCommand {
}
