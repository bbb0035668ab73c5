/*
 * Declares the same two members as AppMustUpdateUiModel but extends BaseViewModel. The two
 * interfaces are unrelated types, so one cannot stand in for the other.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.view.View;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;

public interface AppMustUpdateViewModel extends BaseViewModel {

    boolean isUpdateRequired();

    View.OnClickListener getUpdateClickListener();
}
