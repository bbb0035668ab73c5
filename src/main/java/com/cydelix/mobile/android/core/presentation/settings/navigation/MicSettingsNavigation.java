/*
 * Action type for opening microphone settings, implemented by DefaultMicSettingsNavigation.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface MicSettingsNavigation extends Action {
}
