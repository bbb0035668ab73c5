/*
 * Action contract for leaving the app entirely.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface ExitCommand extends Action { }
