/*
 * Adds no members to Action; it gives the should-update command its own type, so it can be
 * injected and bound separately.
 */
package com.cydelix.mobile.android.core.presentation.app_update.action;

import com.cydelix.mobile.android.core.common.command.Action;

public interface ShouldUpdateAction extends Action {
}
