/*
 * Dagger factory that builds an EventFileStore from an Android Context and a Moshi JSON adapter
 * for Event, resolving both providers each time a store is created.
 */
package com.cydelix.mobile.android.core.common.tracking;

import android.content.Context;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EventFileStore. Every get() call builds a new store, so any sharing or scoping
 * has to be configured in the component.
 */
public final class EventStoreFactory implements Factory<EventFileStore> {
  private final Provider<Context> contextProvider;

  private final Provider<JsonAdapter<Event>> adapterProvider;

  public EventStoreFactory(Provider<Context> contextProvider,
      Provider<JsonAdapter<Event>> adapterProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public EventFileStore get() {
    return newInstance(contextProvider, adapterProvider);
  }

  /**
   * Only keeps the providers; neither one is resolved until get() or newInstance runs.
   */
  public static EventStoreFactory create(Provider<Context> contextProvider,
      Provider<JsonAdapter<Event>> adapterProvider) {
    return new EventStoreFactory(contextProvider, adapterProvider);
  }

  /**
   * Usable without a factory instance. It resolves the context first and the adapter second, then
   * passes both to the EventFileStore constructor.
   */
  public static EventFileStore newInstance(Provider<Context> contextProvider,
      Provider<JsonAdapter<Event>> adapterProvider) {
    return new EventFileStore(contextProvider.get(), adapterProvider.get());
  }
}
