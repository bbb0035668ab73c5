/*
 * Builds ImageLicensesViewModelImpl objects from four injected providers. create wraps the
 * providers in a factory, and get and provide both delegate to the static newInstance. newInstance
 * calls get on each provider and passes the results to a new view model, so every call returns a
 * separate instance built from whatever the providers hand out at that moment. The providers are
 * stored unresolved, so no dependency is fetched until a view model is requested.
 */
package com.cydelix.mobile.android.core.presentation.settings.view.viewmodel;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.settings.navigation.UriConsumer;
import com.cydelix.mobile.android.core.presentation.settings.view.ImageLicensesAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageLicensesViewModelFactory implements Factory {
  private final Provider<MediaRepository> environmentProvider;

  private final Provider<BackCommand> navigationHandlerProvider;

  private final Provider<UriConsumer> settingsStoreProvider;

  private final Provider<ImageLicensesAdapter> settingsViewProvider;

  public ImageLicensesViewModelFactory(Provider<MediaRepository> environmentProvider,
      Provider<BackCommand> navigationHandlerProvider,
      Provider<UriConsumer> settingsStoreProvider,
      Provider<ImageLicensesAdapter> settingsViewProvider) {
    this.environmentProvider = environmentProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.settingsViewProvider = settingsViewProvider;
  }

  /**
   * Factory is implemented raw, so get returns Object; code that needs the concrete type can call
   * provide directly.
   */
  @Override
  public Object get() {
    return provide();
  }

  public ImageLicensesViewModelImpl provide() {
    return newInstance(environmentProvider, navigationHandlerProvider, settingsStoreProvider, settingsViewProvider);
  }

  public static ImageLicensesViewModelImpl newInstance(Provider<MediaRepository> environmentProvider,
      Provider<BackCommand> navigationHandlerProvider,
      Provider<UriConsumer> settingsStoreProvider,
      Provider<ImageLicensesAdapter> settingsViewProvider) {
    // Each provider is asked for one instance per call, in constructor order: environmentProvider
    // supplies the MediaRepository, navigationHandlerProvider the BackCommand,
    // settingsStoreProvider the UriConsumer and settingsViewProvider the ImageLicensesAdapter.
    return new ImageLicensesViewModelImpl(environmentProvider.get(), navigationHandlerProvider.get(), settingsStoreProvider.get(), settingsViewProvider.get());
  }

  public static ImageLicensesViewModelFactory create(Provider<MediaRepository> environmentProvider,
      Provider<BackCommand> navigationHandlerProvider,
      Provider<UriConsumer> settingsStoreProvider,
      Provider<ImageLicensesAdapter> settingsViewProvider) {
    return new ImageLicensesViewModelFactory(environmentProvider, navigationHandlerProvider, settingsStoreProvider, settingsViewProvider);
  }
}
