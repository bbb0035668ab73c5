/*
 * Supplies the Retrofit instance for the about host as a Dagger Factory. Each get() pulls an
 * OkHttpClient from the injected provider and hands it to HttpModule.createAboutRetrofit, so every
 * call builds a new Retrofit. The static methods expose the same chain for callers that already
 * hold a provider or a ready client.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AboutRetrofitProvider implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;

    @Override
    public Retrofit get() {
        return aboutRetrofit();
    }

    public AboutRetrofitProvider(Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public Retrofit aboutRetrofit() {
        return provideAboutRetrofit(this.clientProvider);
    }

    public static Retrofit provideAboutRetrofit(Provider<OkHttpClient> clientProvider) {
        return proxyProvideAboutRetrofit(clientProvider.get());
    }

    public static AboutRetrofitProvider create(Provider<OkHttpClient> clientProvider) {
        return new AboutRetrofitProvider(clientProvider);
    }

    public static Retrofit proxyProvideAboutRetrofit(OkHttpClient okHttpClient) {
        // checkNotNull throws NullPointerException with this message if the module ever returns
        // null.
        return Preconditions.checkNotNull(HttpModule.createAboutRetrofit(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
