/*
 * Marker for funnel navigation commands: an Action with no extra methods.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands;

import com.cydelix.mobile.android.core.common.command.Action;

public interface FunnelNavigator extends Action {

}
