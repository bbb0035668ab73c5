/*
 * Dagger-style factory that builds a new TrainerItemsRepositoryImpl on every provide or
 * newInstance call. It reads the trainer items service, local storage, clock and last-updated
 * preference factory providers once each and hands the values straight to the constructor.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.traineritems.local.TrainerItemsLocalStorage;
import com.cydelix.mobile.android.core.data.traineritems.net.TrainerItemsService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainerItemsRepositoryFactory implements Factory {
  private final Provider<TrainerItemsService> service;

  private final Provider<TrainerItemsLocalStorage> storage;

  private final Provider<Clock> clock;

  private final Provider<LastUpdatedPreferenceFactory> lastUpdatedPrefFactory;

  public TrainerItemsRepositoryFactory(Provider<TrainerItemsService> service, Provider<TrainerItemsLocalStorage> storage, Provider<Clock> clock, Provider<LastUpdatedPreferenceFactory> lastUpdatedPrefFactory) {
    this.service = service;
    this.storage = storage;
    this.clock = clock;
    this.lastUpdatedPrefFactory = lastUpdatedPrefFactory;
  }

  /**
   * Raw Factory, so get returns Object and forwards to provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  public TrainerItemsRepositoryImpl provide() {
    return newInstance(service, storage, clock, lastUpdatedPrefFactory);
  }

  public static TrainerItemsRepositoryFactory create(Provider<TrainerItemsService> service, Provider<TrainerItemsLocalStorage> storage, Provider<Clock> clock, Provider<LastUpdatedPreferenceFactory> lastUpdatedPrefFactory) {
    return new TrainerItemsRepositoryFactory(service, storage, clock, lastUpdatedPrefFactory);
  }

  public static TrainerItemsRepositoryImpl newInstance(Provider<TrainerItemsService> service, Provider<TrainerItemsLocalStorage> storage, Provider<Clock> clock, Provider<LastUpdatedPreferenceFactory> lastUpdatedPrefFactory) {
    // Arguments follow the constructor's order: service, local storage, clock, last-updated
    // preference factory.
    return new TrainerItemsRepositoryImpl(service.get(), storage.get(), clock.get(), lastUpdatedPrefFactory.get());
  }
}
