/*
 * Dagger factory that supplies AppMustUpdateUiModel. It fetches an AppMustUpdateViewModelVariant
 * from its provider and passes it through AppUpdateViewModelCaster.asViewModel. get delegates to
 * provideViewModel, which calls the provider once per call and hands the result to
 * requireViewModel for the null check.
 */
package com.cydelix.mobile.android.core.presentation.app_update.di;

import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateUiModel;
import com.cydelix.mobile.android.core.presentation.app_update.view.viewmodel.AppMustUpdateViewModelVariant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppUpdateViewModelFactory implements Factory<AppMustUpdateUiModel> {
  private final Provider<AppMustUpdateViewModelVariant> viewModelProvider;

  public AppUpdateViewModelFactory(
      Provider<AppMustUpdateViewModelVariant> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AppMustUpdateUiModel get() {
    return provideViewModel(viewModelProvider);
  }

  public static AppUpdateViewModelFactory create(
      Provider<AppMustUpdateViewModelVariant> viewModelProvider) {
    return new AppUpdateViewModelFactory(viewModelProvider);
  }

  public static AppMustUpdateUiModel provideViewModel(
      Provider<AppMustUpdateViewModelVariant> viewModelProvider) {
    // One viewModelProvider.get per call; whether that yields a new object depends on how the
    // variant is bound.
    return requireViewModel(viewModelProvider.get());
  }

  public static AppMustUpdateUiModel requireViewModel(AppMustUpdateViewModelVariant delegate) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, which enforces the non-null contract of a provider method.
    return Preconditions.checkNotNull(AppUpdateViewModelCaster.asViewModel(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
