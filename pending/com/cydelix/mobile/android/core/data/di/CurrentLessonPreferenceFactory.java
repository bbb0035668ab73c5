package com.cydelix.mobile.android.core.data.di;

import com.a.a.a.f;
import com.a.a.a.h;
import com.cydelix.mobile.android.core.data.entities.CurrentLesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the "current_lesson" preference, whose unset value is CurrentLesson.DEFAULT.
 */
public final class CurrentLessonPreferenceFactory implements Factory<f<CurrentLesson>> {
  private final Provider<h> preferenceStoreProvider;

  public CurrentLessonPreferenceFactory(Provider<h> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public f<CurrentLesson> get() {
    return provideCurrentLessonPreference(preferenceStoreProvider.get());
  }

  public static f<CurrentLesson> provideFrom(Provider<h> preferenceStoreProvider) {
    return provideCurrentLessonPreference(preferenceStoreProvider.get());
  }

  public static CurrentLessonPreferenceFactory create(
      Provider<h> preferenceStoreProvider) {
    return new CurrentLessonPreferenceFactory(preferenceStoreProvider);
  }

  /**
   * Null checks the preference wrapper, not the lesson value it holds.
   */
  public static f<CurrentLesson> provideCurrentLessonPreference(
      h preferenceStore) {
    return Preconditions.checkNotNull(DataModule.provideCurrentLessonPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
