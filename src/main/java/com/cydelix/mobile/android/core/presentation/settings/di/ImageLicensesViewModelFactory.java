/*
 * Dagger factory that yields the image licenses view model as a BaseViewModel. get() reads an
 * ImageLicensesViewModelImpl from its provider and hands it to
 * ImageLicensesModule.provideViewModel, which returns it unchanged apart from the type.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.ImageLicensesViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLicensesViewModelFactory implements Factory<BaseViewModel> {
  private final Provider<ImageLicensesViewModelImpl> viewModelProvider;

  public ImageLicensesViewModelFactory(Provider<ImageLicensesViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BaseViewModel get() {
    // Each call asks the provider again, so whether instances are shared depends on that provider.
    return getViewModel(viewModelProvider);
  }

  public static BaseViewModel getViewModel(
      Provider<ImageLicensesViewModelImpl> viewModelProvider) {
    return provideViewModel(viewModelProvider.get());
  }

  public static ImageLicensesViewModelFactory create(Provider<ImageLicensesViewModelImpl> viewModelProvider) {
    return new ImageLicensesViewModelFactory(viewModelProvider);
  }

  public static BaseViewModel provideViewModel(ImageLicensesViewModelImpl viewModel) {
    // Throws a NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(ImageLicensesModule.provideViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
