/*
 * Dagger factory for EventFlusher. get() resolves the store and API providers at call time and
 * passes them to the package-private constructor. Each call therefore yields a new flusher with
 * its own executor and its own schedule.
 */
package com.cydelix.mobile.android.core.common.tracking;

import com.cydelix.mobile.android.core.common.tracking.api.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventFlusherFactory implements Factory<EventFlusher> {
  private final Provider<EventFileStore> eventStoreProvider;

  private final Provider<TrackingApi> eventApiProvider;

  public EventFlusherFactory(Provider<EventFileStore> eventStoreProvider,
      Provider<TrackingApi> eventApiProvider) {
    this.eventStoreProvider = eventStoreProvider;
    this.eventApiProvider = eventApiProvider;
  }

  @Override
  public EventFlusher get() {
    return newInstance(eventStoreProvider, eventApiProvider);
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved or built until get()
   * runs.
   */
  public static EventFlusherFactory create(Provider<EventFileStore> eventStoreProvider,
      Provider<TrackingApi> eventApiProvider) {
    return new EventFlusherFactory(eventStoreProvider, eventApiProvider);
  }

  public static EventFlusher newInstance(Provider<EventFileStore> eventStoreProvider,
      Provider<TrackingApi> eventApiProvider) {
    return new EventFlusher(eventStoreProvider.get(), eventApiProvider.get());
  }
}
