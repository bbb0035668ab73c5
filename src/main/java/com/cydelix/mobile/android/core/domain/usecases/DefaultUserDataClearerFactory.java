/*
 * Creates DefaultUserDataClearer for Dagger. On each get() it pulls an Android Context and a
 * StorageDirectories from their providers, so every call yields a new clearer over whatever those
 * providers return.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import android.content.Context;

public final class DefaultUserDataClearerFactory implements dagger.internal.Factory<DefaultUserDataClearer> {
    /**
     * The clearer uses this Context's files directory to locate the preferences file it deletes,
     * so the context must belong to the app whose data is being cleared.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.data.storage.StorageDirectories> storageProvider;

    @Override
    public DefaultUserDataClearer get() {
        return createInstance();
    }

    public DefaultUserDataClearerFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.storage.StorageDirectories> storageProvider) {
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
    }

    public DefaultUserDataClearer createInstance() {
        return newInstance(contextProvider, storageProvider);
    }

    public static DefaultUserDataClearer newInstance(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.storage.StorageDirectories> storageProvider) {
        // The Context is obtained before StorageDirectories. If either provider throws, no clearer
        // is made, and a null result is passed on unchecked.
        return new DefaultUserDataClearer(contextProvider.get(), storageProvider.get());
    }

    public static DefaultUserDataClearerFactory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.storage.StorageDirectories> storageProvider) {
        return new DefaultUserDataClearerFactory(contextProvider, storageProvider);
    }
}
