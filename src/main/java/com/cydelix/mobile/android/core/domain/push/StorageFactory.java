/*
 * Dagger factory that builds a new PushProviderImpl from the Application given by the injected
 * provider. get and createStorage both go to the static newStorage, which reads the provider on
 * each call, so nothing is cached between requests.
 */
package com.cydelix.mobile.android.core.domain.push;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageFactory implements Factory<PushProviderImpl> {
    private final Provider<Application> provider;

    @Override
    public PushProviderImpl get() {
        return createStorage();
    }

    public StorageFactory(Provider<Application> provider) {
        this.provider = provider;
    }

    public PushProviderImpl createStorage() {
        return newStorage(provider);
    }

    public static PushProviderImpl newStorage(Provider<Application> provider) {
        return new PushProviderImpl(provider.get());
    }

    public static StorageFactory create(Provider<Application> provider) {
        return new StorageFactory(provider);
    }
}
