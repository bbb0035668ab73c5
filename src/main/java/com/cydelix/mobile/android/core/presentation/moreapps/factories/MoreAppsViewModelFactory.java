/*
 * Dagger factory that turns a provided MoreAppsViewModelImpl into a BaseViewModel: get() calls
 * provideViewModel, which pulls an instance from the provider and passes it through
 * MoreAppsBindings.provideBaseViewModel. The result is null-checked before it is returned.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.factories;

import static dagger.internal.Preconditions.checkNotNull;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.moreapps.viewmodels.MoreAppsViewModelImpl;

import dagger.internal.Factory;

public final class MoreAppsViewModelFactory implements Factory<BaseViewModel> {
  private final javax.inject.Provider<MoreAppsViewModelImpl> viewModelProvider;

  public MoreAppsViewModelFactory(javax.inject.Provider<MoreAppsViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public BaseViewModel provideViewModel() {
    return provideViewModelFromProvider(viewModelProvider);
  }

  public static BaseViewModel provideViewModelFromProvider(
      javax.inject.Provider<MoreAppsViewModelImpl> viewModelProvider) {
    // The provider is queried on every call, so whether instances are shared depends on that
    // provider, not on this factory.
    return provideViewModelInstance(viewModelProvider.get());
  }

  public static MoreAppsViewModelFactory create(
      javax.inject.Provider<MoreAppsViewModelImpl> viewModelProvider) {
    return new MoreAppsViewModelFactory(viewModelProvider);
  }

  public static BaseViewModel provideViewModelInstance(MoreAppsViewModelImpl impl) {
    // checkNotNull throws a NullPointerException with this message if the binding yields null, so
    // a missing view model fails here rather than at its first use.
    return checkNotNull(
        MoreAppsBindings.provideBaseViewModel(impl),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseViewModel get() {
    return provideViewModel();
  }
}
