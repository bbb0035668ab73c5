/*
 * Dagger members-injector helper that writes the provided AppMustUpdateUiModel into the screen's
 * package-visible viewModel field.
 */
package com.cydelix.mobile.android.core.presentation.app_update.screen;

import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateUiModel;

public final class AppShouldUpdateScreenMembersInjector {
  public static void injectViewModel(AppShouldUpdateScreen instance, AppMustUpdateUiModel viewModel) {
    instance.viewModel = viewModel;
  }
}
