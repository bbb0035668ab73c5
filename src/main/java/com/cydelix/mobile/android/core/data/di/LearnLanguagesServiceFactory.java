/*
 * Dagger factory for LearnLanguagesApi: each get() reads a Retrofit from the provider and hands it
 * to DataModule.provideLearnLanguagesApi, whose result is returned after a null check. This class
 * keeps no instance of its own.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.learnlanguages.LearnLanguagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LearnLanguagesServiceFactory implements Factory<LearnLanguagesApi> {
  /**
   * The provider is held rather than its value, so the Retrofit is resolved only when get() runs,
   * and again on every later get().
   */
  private final Provider<Retrofit> provider;

  @Override
  public LearnLanguagesApi get() {
    return provideLearnLanguagesService();
  }

  public LearnLanguagesServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public LearnLanguagesApi provideLearnLanguagesService() {
    return provideLearnLanguagesServiceFrom(provider);
  }

  public static LearnLanguagesApi provideLearnLanguagesServiceFrom(Provider<Retrofit> provider) {
    return provideLearnLanguagesServiceFromRetrofit(provider.get());
  }

  public static LearnLanguagesServiceFactory create(Provider<Retrofit> provider) {
    return new LearnLanguagesServiceFactory(provider);
  }

  public static LearnLanguagesApi provideLearnLanguagesServiceFromRetrofit(Retrofit retrofit) {
    return Preconditions.checkNotNull(DataModule.provideLearnLanguagesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
