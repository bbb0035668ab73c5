/*
 * Dialog fragment that shows the optional-update prompt. onAttach injects the AppMustUpdateUiModel
 * through Dagger's Android support injection. onCreateView then inflates AppShouldUpdateView,
 * wires its close action to dismiss and hands it the model. Back presses are answered by the view.
 */
package com.cydelix.mobile.android.core.presentation.app_update.screen;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.presentation.app_update.view.AppShouldUpdateView;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateUiModel;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackPressHandler;
import com.cydelix.mobile.android.da.R;

import dagger.android.support.AndroidSupportInjection;
import dagger.internal.Preconditions;

import javax.inject.Inject;

public class AppShouldUpdateScreen
    extends DialogFragment
    implements BackPressHandler {


  public static AppShouldUpdateScreen newInstance() {
    return new AppShouldUpdateScreen();
  }

  @Inject
  AppMustUpdateUiModel viewModel;

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach, so viewModel is set before any later lifecycle step
    // reads it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AppShouldUpdateView v = (AppShouldUpdateView) inflater.inflate(R.layout.app_should_update_screen, container, false);
    // The view's close button calls this listener, which dismisses the dialog; onCloseClick throws
    // if no listener was set.
    v.setOnDismissListener(this::dismiss);
    // Must come before the view is attached, because the view reads the model in
    // onAttachedToWindow to wire the download button.
    v.setViewModel(viewModel);
    return v;
  }

  @Override
  public boolean onBackPressed() {
    return ((AppShouldUpdateView) Preconditions.checkNotNull(getView())).isDismissable();
  }
}
