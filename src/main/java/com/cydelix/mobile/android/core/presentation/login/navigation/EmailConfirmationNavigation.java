/*
 * Marker type for the action that opens the email confirmation screen.
 */
package com.cydelix.mobile.android.core.presentation.login.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface EmailConfirmationNavigation extends Action {
}
