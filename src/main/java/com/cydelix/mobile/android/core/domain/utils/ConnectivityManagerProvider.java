/*
 * Supplies a NetworkUtilsImpl for injection: each get() call pulls a ConnectivityManager from the
 * injected provider and wraps it in a new NetworkUtilsImpl.
 */
package com.cydelix.mobile.android.core.domain.utils;

import android.net.ConnectivityManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<NetworkUtilsImpl> {

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public ConnectivityManagerProvider(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkUtilsImpl get() {
        return provideConnectivity(connectivityManagerProvider);
    }

    public static ConnectivityManagerProvider create(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new ConnectivityManagerProvider(connectivityManagerProvider);
    }

    /**
     * Resolves the provider at call time, so the ConnectivityManager is fetched only when a
     * NetworkUtilsImpl is requested, not when the factory is built.
     */
    public static NetworkUtilsImpl provideConnectivity(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkUtilsImpl(connectivityManagerProvider.get());
    }
}
