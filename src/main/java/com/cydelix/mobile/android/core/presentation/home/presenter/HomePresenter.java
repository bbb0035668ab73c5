/*
 * Home presenter type, adding no members of its own to Action.
 */
package com.cydelix.mobile.android.core.presentation.home.presenter;

import com.cydelix.mobile.android.core.common.command.Action;

public interface HomePresenter extends Action {
}
