/*
 * Provides the JSON adapter for tracking events, built by TrackingModule.createTrackingAdapter
 * from the injected clock. Each get or resolve reads the clock from the provider and builds a new
 * adapter; nothing is cached.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.models.Event;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryTrackingAdapterFactory implements Factory {

    private final Provider<Clock> provider;

    public PrimaryTrackingAdapterFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public JsonAdapter<Event> resolve() {
        return resolveFrom(provider);
    }

    public static JsonAdapter<Event> resolveFrom(Provider<Clock> provider) {
        return provideValue(provider.get());
    }

    public static PrimaryTrackingAdapterFactory create(Provider<Clock> provider) {
        return new PrimaryTrackingAdapterFactory(provider);
    }

    /**
     * A null result from the module becomes a NullPointerException here.
     * SecondaryTrackingAdapterFactory calls a different module method to build a second adapter of
     * the same type.
     */
    public static JsonAdapter<Event> provideValue(Clock clock) {
        return Preconditions.checkNotNull(
                TrackingModule.createTrackingAdapter(clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
