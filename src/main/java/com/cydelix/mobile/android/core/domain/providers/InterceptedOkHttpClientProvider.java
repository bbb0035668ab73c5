/*
 * Supplies an OkHttpClient that extends another one with one more interceptor. Each get() resolves
 * the base client and the interceptor, and HttpModule.addInterceptor derives a new client with the
 * interceptor appended after the base client's own, leaving the base client untouched.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class InterceptedOkHttpClientProvider implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Interceptor> interceptorProvider;

    @Override
    public OkHttpClient get() {
        return interceptedClient();
    }

    public InterceptedOkHttpClientProvider(Provider<OkHttpClient> clientProvider, Provider<Interceptor> interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public OkHttpClient interceptedClient() {
        return provideInterceptedClient(this.clientProvider, this.interceptorProvider);
    }

    public static OkHttpClient provideInterceptedClient(Provider<OkHttpClient> clientProvider, Provider<Interceptor> interceptorProvider) {
        return proxyProvideInterceptedClient(clientProvider.get(), interceptorProvider.get());
    }

    public static InterceptedOkHttpClientProvider create(Provider<OkHttpClient> clientProvider, Provider<Interceptor> interceptorProvider) {
        return new InterceptedOkHttpClientProvider(clientProvider, interceptorProvider);
    }

    /**
     * Because the new client comes from newBuilder(), it keeps the base client's settings, such as
     * cache and redirect handling, and runs the extra interceptor after all of the base client's
     * interceptors.
     */
    public static OkHttpClient proxyProvideInterceptedClient(OkHttpClient client, Interceptor interceptor) {
        return Preconditions.checkNotNull(HttpModule.addInterceptor(client, interceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
