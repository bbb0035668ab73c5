/*
 * Builds NetworkLegalPageLoader for Dagger from providers of the api and the store. Each get or
 * provide call asks both providers again and makes a new loader, so whether api and store are
 * shared depends on those providers. create only wraps the two providers.
 */
package com.cydelix.mobile.android.core.data.legal.remote;

import com.cydelix.mobile.android.core.data.legal.file.LegalPageStore;

public final class NetworkLegalPageLoader_Factory implements
        dagger.internal.Factory {
    /**
     * Kept as providers rather than values, so each provide call resolves them afresh.
     */
    private final javax.inject.Provider<LegalPageApi> apiProvider;

    private final javax.inject.Provider<LegalPageStore> storeProvider;

    public NetworkLegalPageLoader_Factory(javax.inject.Provider<LegalPageApi> apiProvider,
            javax.inject.Provider<LegalPageStore> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public NetworkLegalPageLoader provide() {
        return newInstance(apiProvider, storeProvider);
    }

    public static NetworkLegalPageLoader newInstance(javax.inject.Provider<LegalPageApi> apiProvider,
            javax.inject.Provider<LegalPageStore> storeProvider) {
        // The api is resolved before the store, matching the constructor's argument order.
        return new NetworkLegalPageLoader(apiProvider.get(), storeProvider.get());
    }

    public static NetworkLegalPageLoader_Factory create(javax.inject.Provider<LegalPageApi> apiProvider,
            javax.inject.Provider<LegalPageStore> storeProvider) {
        return new NetworkLegalPageLoader_Factory(apiProvider, storeProvider);
    }
}
