/*
 * Provides a second JSON adapter for tracking events, built by
 * TrackingModule.createSecondaryTrackingAdapter from the injected clock. get and resolve read the
 * clock from the provider on each call and build a fresh adapter without caching.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.models.Event;

import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryTrackingAdapterFactory implements Factory {

    private final Provider<Clock> provider;

    public SecondaryTrackingAdapterFactory(Provider<Clock> provider) {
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

    public static SecondaryTrackingAdapterFactory create(Provider<Clock> provider) {
        return new SecondaryTrackingAdapterFactory(provider);
    }

    /**
     * Differs from PrimaryTrackingAdapterFactory only in the module method it calls. A null module
     * result throws NullPointerException with this message.
     */
    public static JsonAdapter<Event> provideValue(Clock clock) {
        return Preconditions.checkNotNull(
                TrackingModule.createSecondaryTrackingAdapter(clock),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
