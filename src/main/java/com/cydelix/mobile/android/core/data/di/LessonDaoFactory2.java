/*
 * Supplies the AlphabetDao held by the Room AppDatabase. get() and provideFrom() resolve the
 * database from the provider and pass it to provideLessonDao, which returns
 * appDatabase.alphabetDao() through DataModule.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.alphabet.local.AlphabetDao;
import com.cydelix.mobile.android.core.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonDaoFactory2 implements Factory<AlphabetDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LessonDaoFactory2(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AlphabetDao get() {
    // The provider is resolved on each call, so the DAO always comes from whatever database
    // instance the provider currently yields.
    return provideLessonDao(appDatabaseProvider.get());
  }

  public static AlphabetDao provideFrom(Provider<AppDatabase> appDatabaseProvider) {
    return provideLessonDao(appDatabaseProvider.get());
  }

  public static LessonDaoFactory2 create(Provider<AppDatabase> appDatabaseProvider) {
    return new LessonDaoFactory2(appDatabaseProvider);
  }

  public static AlphabetDao provideLessonDao(AppDatabase appDatabase) {
    // A null DAO throws NullPointerException with this message.
    return Preconditions.checkNotNull(DataModule.provideLessonDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
