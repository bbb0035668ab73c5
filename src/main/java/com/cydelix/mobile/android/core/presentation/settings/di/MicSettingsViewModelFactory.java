/*
 * Dagger factory that yields the microphone settings view model as a BaseViewModel. get() reads a
 * MicSettingsViewModelImpl from its provider and passes it to MicSettingsModule.provideViewModel,
 * which returns it with only its type changed.
 */
package com.cydelix.mobile.android.core.presentation.settings.di;

import com.cydelix.mobile.android.core.appbase.BaseViewModel;
import com.cydelix.mobile.android.core.presentation.settings.view.viewmodel.MicSettingsViewModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MicSettingsViewModelFactory implements Factory<BaseViewModel> {
  private final Provider<MicSettingsViewModelImpl> viewModelProvider;

  public MicSettingsViewModelFactory(Provider<MicSettingsViewModelImpl> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public BaseViewModel get() {
    // Asks the provider on every call, so whether instances are shared depends on that provider.
    return getViewModel(viewModelProvider);
  }

  public static BaseViewModel getViewModel(
      Provider<MicSettingsViewModelImpl> viewModelProvider) {
    return provideViewModel(viewModelProvider.get());
  }

  public static MicSettingsViewModelFactory create(Provider<MicSettingsViewModelImpl> viewModelProvider) {
    return new MicSettingsViewModelFactory(viewModelProvider);
  }

  public static BaseViewModel provideViewModel(MicSettingsViewModelImpl viewModel) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(MicSettingsModule.provideViewModel(viewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
