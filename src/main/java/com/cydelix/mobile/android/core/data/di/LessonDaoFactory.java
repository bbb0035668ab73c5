/*
 * Provides a ReviewVocabularyDao by asking DataModule.provideCurrentLessonDao for it from the
 * AppDatabase the provider returns. Each get() repeats that lookup. Whether the same DAO object
 * comes back depends on DataModule and the database, not on this factory.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao;
import com.cydelix.mobile.android.core.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonDaoFactory implements Factory<ReviewVocabularyDao> {
  private final Provider<AppDatabase> databaseProvider;

  public LessonDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReviewVocabularyDao get() {
    return provideInstance(databaseProvider);
  }

  public static ReviewVocabularyDao provideInstance(Provider<AppDatabase> databaseProvider) {
    // The database is obtained first and only then passed on, so any cost of building it falls on
    // the first call that reaches this line.
    return provideLessonDao(databaseProvider.get());
  }

  public static LessonDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new LessonDaoFactory(databaseProvider);
  }

  public static ReviewVocabularyDao provideLessonDao(AppDatabase appDatabase) {
    // A null DAO throws a NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(DataModule.provideCurrentLessonDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
