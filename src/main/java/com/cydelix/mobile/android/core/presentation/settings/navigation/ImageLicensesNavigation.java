/*
 * Action type for opening the image licenses screen, implemented by
 * DefaultImageLicensesNavigation.
 */
package com.cydelix.mobile.android.core.presentation.settings.navigation;

import com.cydelix.mobile.android.core.common.command.Action;

public interface ImageLicensesNavigation extends Action {
}
