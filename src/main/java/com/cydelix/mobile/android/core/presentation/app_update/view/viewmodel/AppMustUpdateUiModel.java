/*
 * Declares the UI contract for a must-update screen: a flag saying whether an update is required,
 * and the click listener for the update control.
 */
package com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel;

import android.view.View;

public interface AppMustUpdateUiModel {

    boolean isUpdateRequired();

    View.OnClickListener getUpdateClickListener();
}
