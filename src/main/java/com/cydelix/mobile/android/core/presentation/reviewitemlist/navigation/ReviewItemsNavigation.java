package com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

/**
 * Responsible for navigating to review items list.
 */
public interface ReviewItemsNavigation extends Action {
}
