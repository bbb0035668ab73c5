/*
 * Action type for opening settings, implemented by DefaultSettingsNavigation.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface SettingsNavigation extends Action {
}
