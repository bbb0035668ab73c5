/*
 * Supplies the ActiveCourseApi Retrofit service for injection. get() and provideFrom() obtain
 * Retrofit from the provider and pass it to provideActiveCourseApi, which delegates to
 * DataModule.provideActiveCourseApi and rejects a null result.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProgressApiFactory2 implements Factory<ActiveCourseApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ProgressApiFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActiveCourseApi get() {
    // Each call resolves Retrofit again and creates a new service proxy, so no state is held
    // between calls.
    return provideActiveCourseApi(retrofitProvider.get());
  }

  public static ActiveCourseApi provideFrom(Provider<Retrofit> retrofitProvider) {
    return provideActiveCourseApi(retrofitProvider.get());
  }

  public static ProgressApiFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new ProgressApiFactory2(retrofitProvider);
  }

  public static ActiveCourseApi provideActiveCourseApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(DataModule.provideActiveCourseApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
