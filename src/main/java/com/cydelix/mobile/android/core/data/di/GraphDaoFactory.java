/*
 * Supplies the CompletionsDao taken from the Room AppDatabase. get() and provideFrom() resolve the
 * database through the provider and pass it to provideGraphDao, which returns
 * appDatabase.completionDao() through DataModule.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao;
import com.cydelix.mobile.android.core.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GraphDaoFactory implements Factory<CompletionsDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public GraphDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CompletionsDao get() {
    return provideGraphDao(appDatabaseProvider.get());
  }

  public static CompletionsDao provideFrom(Provider<AppDatabase> appDatabaseProvider) {
    return provideGraphDao(appDatabaseProvider.get());
  }

  public static GraphDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new GraphDaoFactory(appDatabaseProvider);
  }

  public static CompletionsDao provideGraphDao(AppDatabase appDatabase) {
    // A null DAO fails here with NullPointerException and this message, rather than at its first
    // use.
    return Preconditions.checkNotNull(DataModule.provideGraphDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
