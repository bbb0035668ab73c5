/*
 * Supplies the cached OkHttpClient. Each get() resolves five interceptor providers and a Cache
 * provider, and HttpModule.createCachedClient builds a client from them. The five interceptors
 * reach the module by position, taking the request, defined, device, logging and signing roles in
 * that order. The module then adds them as request, logging, defined, device, signing. Nothing is
 * kept between calls, so every get() builds a new client and asks the cache provider again.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final Provider<Interceptor> firstInterceptorProvider;
    private final Provider<Interceptor> secondInterceptorProvider;
    private final Provider<Interceptor> thirdInterceptorProvider;
    private final Provider<Interceptor> fourthInterceptorProvider;
    private final Provider<Interceptor> fifthInterceptorProvider;
    /**
     * Resolved on every get() together with the interceptors, and attached to the client last,
     * after all interceptors are in place.
     */
    private final Provider<Cache> cacheProvider;

    @Override
    public OkHttpClient get() {
        return client();
    }

    public OkHttpClientProvider(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider, Provider<Cache> cacheProvider) {
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.thirdInterceptorProvider = thirdInterceptorProvider;
        this.fourthInterceptorProvider = fourthInterceptorProvider;
        this.fifthInterceptorProvider = fifthInterceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    public OkHttpClient client() {
        return provideClient(this.firstInterceptorProvider, this.secondInterceptorProvider, this.thirdInterceptorProvider, this.fourthInterceptorProvider, this.fifthInterceptorProvider, this.cacheProvider);
    }

    public static OkHttpClient provideClient(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider, Provider<Cache> cacheProvider) {
        // Providers are resolved left to right, so all interceptors are obtained before the cache,
        // and an exception from any of them aborts the build.
        return proxyProvideClient(firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get(), fourthInterceptorProvider.get(), fifthInterceptorProvider.get(), cacheProvider.get());
    }

    public static OkHttpClientProvider create(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider, Provider<Interceptor> fourthInterceptorProvider, Provider<Interceptor> fifthInterceptorProvider, Provider<Cache> cacheProvider) {
        return new OkHttpClientProvider(firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider, fifthInterceptorProvider, cacheProvider);
    }

    /**
     * In the resulting chain, logging runs second, right after the request interceptor, so it sees
     * each request before the defined, device and signing interceptors handle it.
     */
    public static OkHttpClient proxyProvideClient(Interceptor requestInterceptor, Interceptor definedInterceptor, Interceptor deviceInterceptor, Interceptor loggingInterceptor, Interceptor signingInterceptor, Cache cache) {
        return Preconditions.checkNotNull(HttpModule.createCachedClient(requestInterceptor, definedInterceptor, deviceInterceptor, loggingInterceptor, signingInterceptor, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
