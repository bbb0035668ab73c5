/*
 * Supplies the OkHttp response cache. Each get() fetches a Context, and HttpModule.createCache
 * builds a new Cache over that context's cache directory, capped at 500 MiB.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheProvider implements Factory<Cache> {
    private final Provider<Context> contextProvider;

    @Override
    public Cache get() {
        return cache();
    }

    public CacheProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public Cache cache() {
        return provideCache(this.contextProvider);
    }

    public static Cache provideCache(Provider<Context> contextProvider) {
        return proxyProvideCache(contextProvider.get());
    }

    public static CacheProvider create(Provider<Context> contextProvider) {
        return new CacheProvider(contextProvider);
    }

    /**
     * Static entry used when a Context is already at hand; the null check turns a null module
     * result into a NullPointerException.
     */
    public static Cache proxyProvideCache(Context context) {
        return Preconditions.checkNotNull(HttpModule.createCache(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
