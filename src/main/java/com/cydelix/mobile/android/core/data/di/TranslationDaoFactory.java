/*
 * Provides a TrainerItemsDao by calling DataModule.provideReviewSessionDao with the AppDatabase
 * its provider returns. Each get() repeats the lookup. Whether the same DAO object is returned
 * depends on DataModule and the database, not on this factory.
 */
package com.cydelix.mobile.android.core.data.di;

import com.cydelix.mobile.android.core.data.local.AppDatabase;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationDaoFactory implements Factory<TrainerItemsDao> {
  private final Provider<AppDatabase> databaseProvider;

  public TranslationDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrainerItemsDao get() {
    return provideInstance(databaseProvider);
  }

  public static TrainerItemsDao provideInstance(Provider<AppDatabase> databaseProvider) {
    // The database is read from the provider on each call before the DAO is requested from it.
    return provideTranslationDao(databaseProvider.get());
  }

  public static TranslationDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new TranslationDaoFactory(databaseProvider);
  }

  public static TrainerItemsDao provideTranslationDao(AppDatabase appDatabase) {
    // A null DAO throws a NullPointerException carrying this message, so the binding never yields
    // null.
    return Preconditions.checkNotNull(DataModule.provideReviewSessionDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
