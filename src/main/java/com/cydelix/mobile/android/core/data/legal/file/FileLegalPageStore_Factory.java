/*
 * Builds FileLegalPageStore for Dagger from a Context provider. get and provide make a new store
 * on every call and read the provider each time, while create only wraps the provider and builds
 * nothing.
 */
package com.cydelix.mobile.android.core.data.legal.file;

import android.content.Context;

public final class FileLegalPageStore_Factory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> contextProvider;

    public FileLegalPageStore_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public FileLegalPageStore provide() {
        return newInstance(contextProvider);
    }

    public static FileLegalPageStore newInstance(javax.inject.Provider<Context> contextProvider) {
        return new FileLegalPageStore(contextProvider.get());
    }

    public static FileLegalPageStore_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new FileLegalPageStore_Factory(contextProvider);
    }
}
