/*
 * Supplies an OkHttpClient built from three interceptors and no cache. Each get() resolves the
 * three interceptor providers, and HttpModule.createClient assembles a new client from them. The
 * position of each provider matters, because the module maps them to the request, defined and
 * device roles and then adds them in a different order.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class CommonOkHttpClientProvider implements Factory<OkHttpClient> {
    /**
     * The first provider feeds the requestInterceptor parameter, the second definedInterceptor and
     * the third deviceInterceptor.
     */
    private final Provider<Interceptor> firstInterceptorProvider;
    private final Provider<Interceptor> secondInterceptorProvider;
    private final Provider<Interceptor> thirdInterceptorProvider;

    @Override
    public OkHttpClient get() {
        return commonClient();
    }

    public CommonOkHttpClientProvider(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider) {
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.thirdInterceptorProvider = thirdInterceptorProvider;
    }

    public OkHttpClient commonClient() {
        return provideCommonClient(this.firstInterceptorProvider, this.secondInterceptorProvider, this.thirdInterceptorProvider);
    }

    public static OkHttpClient provideCommonClient(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider) {
        return proxyProvideCommonClient(firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get());
    }

    public static CommonOkHttpClientProvider create(Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider, Provider<Interceptor> thirdInterceptorProvider) {
        return new CommonOkHttpClientProvider(firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider);
    }

    /**
     * createClient adds these as defined, device, request. For a call, the defined interceptor
     * therefore runs first and the request interceptor runs last of the three, whatever their
     * argument order here.
     */
    public static OkHttpClient proxyProvideCommonClient(Interceptor requestInterceptor, Interceptor definedInterceptor, Interceptor deviceInterceptor) {
        return Preconditions.checkNotNull(HttpModule.createClient(requestInterceptor, definedInterceptor, deviceInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
