/*
 * Produces SharedPreferences from the Android Context through DataModule.getSharedPreferences. The
 * result is the type RxPreferencesFactory consumes. The context is read from its provider on each
 * get(), and nothing is cached.
 */
package com.cydelix.mobile.android.core.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(contextProvider);
  }

  public static SharedPreferences provideInstance(Provider<Context> contextProvider) {
    // The context is resolved when the instance is requested, not when the factory is built.
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    // A null from DataModule throws a NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.getSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
