/*
 * Marker type for the action that opens the password-reset-completed screen.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface PasswordResetCompletedNavigation extends Action {
}
