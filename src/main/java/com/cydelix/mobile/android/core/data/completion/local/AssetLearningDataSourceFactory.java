/*
 * Builds AssetLearningDataSource instances for dependency injection from four providers: the asset
 * manager, Moshi, the clock and the storage directory. The providers are held as given and are
 * only queried when get or provideInstance runs. Each call therefore constructs a new source from
 * whatever the providers return at that moment, and create is a static way to build the factory
 * itself.
 */
package com.cydelix.mobile.android.core.data.completion.local;

import android.content.res.AssetManager;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.squareup.moshi.Moshi;

import java.io.File;

public final class AssetLearningDataSourceFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AssetManager> assetManagerProvider;

  private final javax.inject.Provider<Moshi> moshiProvider;

  private final javax.inject.Provider<Clock> configProvider;

  private final javax.inject.Provider<File> fileProvider;

  public AssetLearningDataSourceFactory(javax.inject.Provider<AssetManager> assetManagerProvider,
      javax.inject.Provider<Moshi> moshiProvider, javax.inject.Provider<Clock> configProvider,
      javax.inject.Provider<File> fileProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.moshiProvider = moshiProvider;
    this.configProvider = configProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public AssetLearningDataSource get() {
    // No instance is cached here; every get produces a separate AssetLearningDataSource.
    return provideInstance(assetManagerProvider, moshiProvider, configProvider, fileProvider);
  }

  public static AssetLearningDataSource provideInstance(
      javax.inject.Provider<AssetManager> assetManagerProvider, javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<Clock> configProvider, javax.inject.Provider<File> fileProvider) {
    // The File provider's value becomes the source's storage directory, while the AssetManager is
    // what loadAsync reads from.
    return new AssetLearningDataSource(assetManagerProvider.get(), moshiProvider.get(), configProvider.get(), fileProvider.get());
  }

  public static AssetLearningDataSourceFactory create(
      javax.inject.Provider<AssetManager> assetManagerProvider, javax.inject.Provider<Moshi> moshiProvider,
      javax.inject.Provider<Clock> configProvider, javax.inject.Provider<File> fileProvider) {
    return new AssetLearningDataSourceFactory(assetManagerProvider, moshiProvider, configProvider, fileProvider);
  }
}
