/*
 * Dagger-style factory that builds a new StatisticsRepositoryImpl around the provided remote data
 * source on every provide or newInstance call.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.data.statistics.remote.StatisticsDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsRepositoryFactory implements Factory {
  private final Provider<StatisticsDataSource> statisticsRemote;

  public StatisticsRepositoryFactory(Provider<StatisticsDataSource> statisticsRemote) {
    this.statisticsRemote = statisticsRemote;
  }

  /**
   * Raw Factory, so get returns Object.
   */
  @Override
  public Object get() {
    return provide();
  }

  public StatisticsRepositoryImpl provide() {
    return newInstance(statisticsRemote);
  }

  public static StatisticsRepositoryFactory create(Provider<StatisticsDataSource> statisticsRemote) {
    return new StatisticsRepositoryFactory(statisticsRemote);
  }

  public static StatisticsRepositoryImpl newInstance(Provider<StatisticsDataSource> statisticsRemote) {
    // The provider is read at construction, so each repository keeps the data source it received
    // then.
    return new StatisticsRepositoryImpl(statisticsRemote.get());
  }
}
