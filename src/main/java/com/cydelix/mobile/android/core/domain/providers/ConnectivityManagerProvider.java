/*
 * Supplies the system ConnectivityManager. Each get() fetches a Context from its provider, and
 * ConnectivityModule looks the service up through Context.getSystemService. The static methods
 * offer the same chain for callers that hold a provider or a Context.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
    private final Provider<Context> contextProvider;

    @Override
    public ConnectivityManager get() {
        return connectivityManager();
    }

    public ConnectivityManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public ConnectivityManager connectivityManager() {
        return provideConnectivityManager(this.contextProvider);
    }

    public static ConnectivityManager provideConnectivityManager(Provider<Context> contextProvider) {
        return proxyProvideConnectivityManager(contextProvider.get());
    }

    public static ConnectivityManagerProvider create(Provider<Context> contextProvider) {
        return new ConnectivityManagerProvider(contextProvider);
    }

    /**
     * If getSystemService returns null, checkNotNull throws NullPointerException here instead of
     * handing null to dependents.
     */
    public static ConnectivityManager proxyProvideConnectivityManager(Context context) {
        return Preconditions.checkNotNull(ConnectivityModule.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
