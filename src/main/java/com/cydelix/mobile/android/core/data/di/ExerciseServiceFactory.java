/*
 * Dagger factory whose get() yields a LegalPageApi that DataModule.provideLegalPageApi builds from
 * a Retrofit taken from the provider. Calls pass from get() to provideExerciseService, then to the
 * static From method, then to the FromRetrofit method. No result is kept, so each get() builds the
 * service again.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.legal.remote.LegalPageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExerciseServiceFactory implements Factory<LegalPageApi> {
  private final Provider<Retrofit> provider;

  @Override
  public LegalPageApi get() {
    return provideExerciseService();
  }

  public ExerciseServiceFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public LegalPageApi provideExerciseService() {
    return provideExerciseServiceFrom(provider);
  }

  public static LegalPageApi provideExerciseServiceFrom(Provider<Retrofit> provider) {
    return provideExerciseServiceFromRetrofit(provider.get());
  }

  public static ExerciseServiceFactory create(Provider<Retrofit> provider) {
    return new ExerciseServiceFactory(provider);
  }

  /**
   * Preconditions.checkNotNull turns a null from DataModule into a NullPointerException with this
   * message instead of returning it.
   */
  public static LegalPageApi provideExerciseServiceFromRetrofit(Retrofit retrofit) {
    return Preconditions.checkNotNull(DataModule.provideLegalPageApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
