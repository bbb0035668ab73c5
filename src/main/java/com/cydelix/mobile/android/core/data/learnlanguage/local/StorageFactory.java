/*
 * Dagger factory that builds a GraphStorageImpl from a Moshi, a Clock and a File, each taken from
 * its own provider on every get(). No instance is kept, so the three values are resolved again for
 * each new storage.
 */
package com.cydelix.mobile.android.core.data.learnlanguage.local;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class StorageFactory implements Factory<GraphStorageImpl> {
  private final Provider<Moshi> moshi;

  private final Provider<Clock> config;

  private final Provider<File> file;

  @Override
  public GraphStorageImpl get() {
    return provideStore();
  }

  public StorageFactory(Provider<Moshi> moshi, Provider<Clock> config, Provider<File> file) {
    this.moshi = moshi;
    this.config = config;
    this.file = file;
  }

  public GraphStorageImpl provideStore() {
    return provideStoreFrom(moshi, config, file);
  }

  public static GraphStorageImpl provideStoreFrom(Provider<Moshi> moshi, Provider<Clock> config,
      Provider<File> file) {
    // Arguments are read from the providers in the order Moshi, Clock, File, which matches the
    // constructor's parameter order.
    return new GraphStorageImpl(moshi.get(), config.get(), file.get());
  }

  public static StorageFactory create(Provider<Moshi> moshi, Provider<Clock> config,
      Provider<File> file) {
    return new StorageFactory(moshi, config, file);
  }
}
