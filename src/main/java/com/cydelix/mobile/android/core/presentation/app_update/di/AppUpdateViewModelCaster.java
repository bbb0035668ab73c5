/*
 * Dagger module whose single provider exposes an AppMustUpdateViewModelVariant under the
 * AppMustUpdateUiModel type. Screens that inject the UI model therefore receive the variant.
 */
package com.cydelix.mobile.android.core.presentation.app_update.di;

import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateUiModel;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModelVariant;

import dagger.Module;
import dagger.Provides;

@Module
public class AppUpdateViewModelCaster {

  /** Binds the variant implementation as the UI model. */
  @Provides
  static AppMustUpdateUiModel asViewModel(AppMustUpdateViewModelVariant viewModel) {
    return viewModel;
  }
}
