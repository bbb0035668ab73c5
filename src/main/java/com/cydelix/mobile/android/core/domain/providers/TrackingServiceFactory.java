/*
 * Provides the tracking API service that TrackingModule.createTrackingService builds from the
 * injected Retrofit instance. Each get or resolve reads Retrofit from the provider and builds the
 * service again; nothing is cached.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.tracking.api.TrackingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TrackingServiceFactory implements Factory {

    private final Provider<Retrofit> provider;

    public TrackingServiceFactory(Provider<Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public TrackingApi resolve() {
        return resolveFrom(provider);
    }

    public static TrackingApi resolveFrom(Provider<Retrofit> provider) {
        return provideValue(provider.get());
    }

    public static TrackingServiceFactory create(Provider<Retrofit> provider) {
        return new TrackingServiceFactory(provider);
    }

    /**
     * A null service from the module throws NullPointerException with this message rather than
     * being injected.
     */
    public static TrackingApi provideValue(Retrofit retrofit) {
        return Preconditions.checkNotNull(
                TrackingModule.createTrackingService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
