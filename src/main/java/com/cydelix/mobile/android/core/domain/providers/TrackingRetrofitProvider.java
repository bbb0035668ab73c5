/*
 * Supplies the Retrofit used for tracking. Each get() resolves a client, an Event JsonAdapter and
 * a base URL, in that order. HttpModule.createTrackingRetrofit then builds a new Retrofit whose
 * Moshi converter uses that Event adapter along with the message and RFC 3339 date adapters.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.tracking.models.Event;
import com.squareup.moshi.JsonAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TrackingRetrofitProvider implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;
    /**
     * Whichever Event adapter this provider yields becomes the one Moshi uses for Event bodies in
     * every call through this Retrofit.
     */
    private final Provider<JsonAdapter<Event>> adapterProvider;
    private final Provider<String> baseUrlProvider;

    @Override
    public Retrofit get() {
        return trackingRetrofit();
    }

    public TrackingRetrofitProvider(Provider<OkHttpClient> clientProvider, Provider<JsonAdapter<Event>> adapterProvider, Provider<String> baseUrlProvider) {
        this.clientProvider = clientProvider;
        this.adapterProvider = adapterProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public Retrofit trackingRetrofit() {
        return provideTrackingRetrofit(this.clientProvider, this.adapterProvider, this.baseUrlProvider);
    }

    public static Retrofit provideTrackingRetrofit(Provider<OkHttpClient> clientProvider, Provider<JsonAdapter<Event>> adapterProvider, Provider<String> baseUrlProvider) {
        return proxyProvideTrackingRetrofit(clientProvider.get(), adapterProvider.get(), baseUrlProvider.get());
    }

    public static TrackingRetrofitProvider create(Provider<OkHttpClient> clientProvider, Provider<JsonAdapter<Event>> adapterProvider, Provider<String> baseUrlProvider) {
        return new TrackingRetrofitProvider(clientProvider, adapterProvider, baseUrlProvider);
    }

    public static Retrofit proxyProvideTrackingRetrofit(OkHttpClient okHttpClient, JsonAdapter<Event> eventAdapter, String baseUrl) {
        // The base URL must end in a slash for Retrofit to accept it; otherwise building throws
        // IllegalArgumentException before the null check runs.
        return Preconditions.checkNotNull(HttpModule.createTrackingRetrofit(okHttpClient, eventAdapter, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
