/*
 * Declares a view model whose dismiss action returns a boolean result to its caller.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;

public interface AppDeprecatedViewModel extends BaseViewModel {

    boolean dismiss();
}
