/*
 * Adds no members to Action; it only gives navigating actions a type of their own.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.actions;

import com.cydelix.mobile.android.core.common.command.Action;

public interface MoreAppsNavigator extends Action {
}
