/*
 * Builds DownloadCounterImpl instances for dependency injection. Both get and resolve go through
 * resolveFrom, which reads the repository from the provider and wraps it in a new counter on every
 * call, with no caching.
 */
package com.cydelix.mobile.android.core.domain;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadCounterFactory implements Factory {

    private final Provider<MediaRepository> provider;

    public DownloadCounterFactory(Provider<MediaRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public DownloadCounterImpl resolve() {
        return resolveFrom(provider);
    }

    /**
     * This is static so a counter can be built without a factory instance. It sits in the same
     * package because the counter's constructor is package-private.
     */
    public static DownloadCounterImpl resolveFrom(Provider<MediaRepository> provider) {
        return new DownloadCounterImpl(provider.get());
    }

    public static DownloadCounterFactory create(Provider<MediaRepository> provider) {
        return new DownloadCounterFactory(provider);
    }
}
