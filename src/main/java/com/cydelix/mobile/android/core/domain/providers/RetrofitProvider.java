/*
 * Supplies the main API Retrofit. Each get() resolves an OkHttpClient and a base URL string, and
 * HttpModule.createRetrofit builds a new Retrofit from them with the default Moshi converter.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    private final Provider<OkHttpClient> clientProvider;
    /**
     * Supplies the base URL. Retrofit requires its path to end in a slash, or building throws
     * IllegalArgumentException.
     */
    private final Provider<String> baseUrlProvider;

    @Override
    public Retrofit get() {
        return retrofit();
    }

    public RetrofitProvider(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public Retrofit retrofit() {
        return provideRetrofit(this.clientProvider, this.baseUrlProvider);
    }

    public static Retrofit provideRetrofit(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        return proxyProvideRetrofit(clientProvider.get(), baseUrlProvider.get());
    }

    public static RetrofitProvider create(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        return new RetrofitProvider(clientProvider, baseUrlProvider);
    }

    /**
     * Both arguments are passed straight to the builder, so a null client or URL makes Retrofit's
     * builder throw before checkNotNull is reached.
     */
    public static Retrofit proxyProvideRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return Preconditions.checkNotNull(HttpModule.createRetrofit(okHttpClient, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
