/*
 * Action type whose run() opens the welcome screen, as WelcomeNavigatorImpl shows.
 */
package com.cydelix.mobile.android.core.presentation.welcome.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface WelcomeNavigator extends Action {}
