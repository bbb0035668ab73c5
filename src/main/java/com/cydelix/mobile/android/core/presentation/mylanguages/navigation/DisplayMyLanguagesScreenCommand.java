package com.cydelix.mobile.android.core.presentation.mylanguages.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

/**
 * Use this Command in order to launch the My Languages screen
 */
public interface DisplayMyLanguagesScreenCommand extends Action {

}
