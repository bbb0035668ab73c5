/*
 * Supplies the persisted CurrentLesson preference. get() and provideFrom() obtain the
 * RxSharedPreferences store from the provider and pass it to provideCurrentLessonPreference, which
 * returns DataModule's "current_lesson" object preference. When that key has never been written,
 * the preference yields CurrentLesson.DEFAULT.
 */
package com.cydelix.mobile.android.core.data.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.cydelix.mobile.android.core.data.entities.CurrentLesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrentLessonPreferenceFactory implements Factory<Preference<CurrentLesson>> {
  private final Provider<RxSharedPreferences> preferenceStoreProvider;

  public CurrentLessonPreferenceFactory(Provider<RxSharedPreferences> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Preference<CurrentLesson> get() {
    // Each get() asks the store again, and every Preference returned reads and writes the same
    // "current_lesson" key.
    return provideCurrentLessonPreference(preferenceStoreProvider.get());
  }

  public static Preference<CurrentLesson> provideFrom(Provider<RxSharedPreferences> preferenceStoreProvider) {
    return provideCurrentLessonPreference(preferenceStoreProvider.get());
  }

  public static CurrentLessonPreferenceFactory create(
      Provider<RxSharedPreferences> preferenceStoreProvider) {
    return new CurrentLessonPreferenceFactory(preferenceStoreProvider);
  }

  public static Preference<CurrentLesson> provideCurrentLessonPreference(
      RxSharedPreferences preferenceStore) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideCurrentLessonPreference(preferenceStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
