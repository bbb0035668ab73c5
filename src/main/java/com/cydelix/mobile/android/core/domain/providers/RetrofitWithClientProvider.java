/*
 * Supplies a Retrofit that copies another one but sends its calls through a different
 * OkHttpClient. Each get() resolves the source Retrofit and the client, and HttpModule.withClient
 * rebuilds the source through newBuilder() with only the client replaced.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitWithClientProvider implements Factory<Retrofit> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<OkHttpClient> clientProvider;

    @Override
    public Retrofit get() {
        return retrofitWithClient();
    }

    public RetrofitWithClientProvider(Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> clientProvider) {
        this.retrofitProvider = retrofitProvider;
        this.clientProvider = clientProvider;
    }

    public Retrofit retrofitWithClient() {
        return provideRetrofitWithClient(this.retrofitProvider, this.clientProvider);
    }

    public static Retrofit provideRetrofitWithClient(Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> clientProvider) {
        return proxyProvideRetrofitWithClient(retrofitProvider.get(), clientProvider.get());
    }

    public static RetrofitWithClientProvider create(Provider<Retrofit> retrofitProvider, Provider<OkHttpClient> clientProvider) {
        return new RetrofitWithClientProvider(retrofitProvider, clientProvider);
    }

    /**
     * The copy keeps the source's base URL, converter and call adapter factories. The source
     * instance itself is not modified, so both can be used side by side.
     */
    public static Retrofit proxyProvideRetrofitWithClient(Retrofit retrofit, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(HttpModule.withClient(retrofit, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
