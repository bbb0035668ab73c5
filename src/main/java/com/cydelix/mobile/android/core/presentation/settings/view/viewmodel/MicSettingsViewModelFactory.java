/*
 * Builds MicSettingsViewModelImpl objects behind the dagger.internal.Factory interface. Three
 * javax.inject.Provider references are stored once at construction. get() and the no-argument
 * createViewModel() both forward them to the static createViewModel, which resolves each provider
 * and passes the three values to the view-model constructor. The static create method only wraps
 * the constructor.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.utils.rx.RmsMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MicSettingsViewModelFactory implements Factory<MicSettingsViewModelImpl> {
  private final Provider<BackCommand> errorHandler;

  private final Provider<RmsMonitor> permissionChecker;

  private final Provider<Preference<Integer>> micLevel;

  public MicSettingsViewModelFactory(Provider<BackCommand> errorHandler,
      Provider<RmsMonitor> permissionChecker, Provider<Preference<Integer>> micLevel) {
    this.errorHandler = errorHandler;
    this.permissionChecker = permissionChecker;
    this.micLevel = micLevel;
  }

  @Override
  public MicSettingsViewModelImpl get() {
    return createViewModel(errorHandler, permissionChecker, micLevel);
  }

  public MicSettingsViewModelImpl createViewModel() {
    return createViewModel(errorHandler, permissionChecker, micLevel);
  }

  public static MicSettingsViewModelImpl createViewModel(Provider<BackCommand> errorHandler,
      Provider<RmsMonitor> permissionChecker, Provider<Preference<Integer>> micLevel) {
    // Providers are resolved on every call, not when the factory is built, so each view model
    // receives whatever the providers return at that moment; a null provider throws
    // NullPointerException here.
    return new MicSettingsViewModelImpl(errorHandler.get(), permissionChecker.get(), micLevel.get());
  }

  public static MicSettingsViewModelFactory create(Provider<BackCommand> errorHandler,
      Provider<RmsMonitor> permissionChecker, Provider<Preference<Integer>> micLevel) {
    return new MicSettingsViewModelFactory(errorHandler, permissionChecker, micLevel);
  }
}
