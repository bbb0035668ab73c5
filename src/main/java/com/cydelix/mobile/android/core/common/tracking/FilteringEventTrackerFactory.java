/*
 * Dagger factory that creates a FilteringEventTracker around the EventFileStore its provider
 * supplies, building a new tracker on each get().
 */
package com.cydelix.mobile.android.core.common.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteringEventTrackerFactory implements Factory<FilteringEventTracker> {
  private final Provider<EventFileStore> storeProvider;

  public FilteringEventTrackerFactory(Provider<EventFileStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public FilteringEventTracker get() {
    return newInstance(storeProvider);
  }

  public static FilteringEventTracker newInstance(Provider<EventFileStore> storeProvider) {
    // Whether trackers share one EventFileStore depends on the provider's scope, since it is asked
    // again each time.
    return new FilteringEventTracker(storeProvider.get());
  }

  /**
   * create() stores the provider without resolving it.
   */
  public static FilteringEventTrackerFactory create(Provider<EventFileStore> storeProvider) {
    return new FilteringEventTrackerFactory(storeProvider);
  }
}
