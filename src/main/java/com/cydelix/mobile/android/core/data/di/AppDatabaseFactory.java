/*
 * Builds the app's Room database for injection. get() and provideFrom() read a Context from the
 * provider and hand it to provideAppDatabase, which calls DataModule.provideAppDatabase and
 * rejects a null result. Every call builds a fresh database object, because this class keeps no
 * returned instance.
 */
package com.cydelix.mobile.android.core.data.di;

import android.content.Context;

import com.cydelix.mobile.android.core.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public AppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppDatabase provideFrom(Provider<Context> appContextProvider) {
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppDatabaseFactory create(Provider<Context> appContextProvider) {
    return new AppDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context appContext) {
    // A null return from DataModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideAppDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
