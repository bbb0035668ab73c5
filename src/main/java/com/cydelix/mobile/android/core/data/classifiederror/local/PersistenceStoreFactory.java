/*
 * Dagger factory that builds a ClassifiedErrorLocalStorageImpl from four providers: a Moshi
 * instance, a Clock, a File and an AssetManager. create() only stores the providers and resolves
 * none of them. Each get() resolves all four again and builds a new storage object, so callers
 * that need one shared instance must keep it themselves.
 */
package com.cydelix.mobile.android.core.data.classifiederror.local;

import android.content.res.AssetManager;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import java.io.File;
import javax.inject.Provider;

public final class PersistenceStoreFactory implements Factory<ClassifiedErrorLocalStorageImpl> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Supplies the Clock, passed as the second constructor argument.
   */
  private final Provider<Clock> commonProvider;

  /**
   * Supplies the File handed to the storage; the provider binding decides which file or directory
   * it is.
   */
  private final Provider<File> fileProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public PersistenceStoreFactory(Provider<Moshi> moshiProvider,
      Provider<Clock> commonProvider, Provider<File> fileProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.moshiProvider = moshiProvider;
    this.commonProvider = commonProvider;
    this.fileProvider = fileProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public ClassifiedErrorLocalStorageImpl get() {
    return provideInstance(moshiProvider, commonProvider, fileProvider, assetManagerProvider);
  }

  public static PersistenceStoreFactory create(Provider<Moshi> moshiProvider,
      Provider<Clock> commonProvider, Provider<File> fileProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new PersistenceStoreFactory(moshiProvider, commonProvider, fileProvider, assetManagerProvider);
  }

  public static ClassifiedErrorLocalStorageImpl provideInstance(Provider<Moshi> moshiProvider,
      Provider<Clock> commonProvider, Provider<File> fileProvider,
      Provider<AssetManager> assetManagerProvider) {
    // Providers are resolved in argument order, Moshi first, and the result is not cached.
    return new ClassifiedErrorLocalStorageImpl(moshiProvider.get(), commonProvider.get(), fileProvider.get(),
        assetManagerProvider.get());
  }
}
