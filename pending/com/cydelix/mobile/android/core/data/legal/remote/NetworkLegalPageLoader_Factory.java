package com.cydelix.mobile.android.core.data.legal.remote;

import com.cydelix.mobile.android.core.data.legal.file.LegalPageStore;

/**
 * Builds a NetworkLegalPageLoader from injected API and store providers.
 */
public final class NetworkLegalPageLoader_Factory implements
        dagger.a.c_2 {
    private final javax.a.a_2<LegalPageApi> apiProvider;

    private final javax.a.a_2<LegalPageStore> storeProvider;

    public NetworkLegalPageLoader_Factory(javax.a.a_2<LegalPageApi> apiProvider,
            javax.a.a_2<LegalPageStore> storeProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public NetworkLegalPageLoader provide() {
        // Each call builds a new loader with freshly obtained API and store instances.
        return newInstance(apiProvider, storeProvider);
    }

    public static NetworkLegalPageLoader newInstance(javax.a.a_2<LegalPageApi> apiProvider,
            javax.a.a_2<LegalPageStore> storeProvider) {
        // Both dependencies are taken from their providers once, at construction.
        return new NetworkLegalPageLoader(apiProvider.get(), storeProvider.get());
    }

    public static NetworkLegalPageLoader_Factory create(javax.a.a_2<LegalPageApi> apiProvider,
            javax.a.a_2<LegalPageStore> storeProvider) {
        return new NetworkLegalPageLoader_Factory(apiProvider, storeProvider);
    }
}
