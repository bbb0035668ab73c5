package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.common.command.Action;

/**
 * Action type for spinning-globe navigation; FunnelSpinningGlobeAction implements it.
 */
public interface FunnelSpinningGlobeNavigator extends Action{
}
