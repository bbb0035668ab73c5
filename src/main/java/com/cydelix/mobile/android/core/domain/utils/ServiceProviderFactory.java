/*
 * Builds the executor by resolving three providers in a fixed order and passing their values to
 * its constructor. The instance get() and the static provideService share one path, so code
 * holding only the providers can build an executor without a factory object.
 */
package com.cydelix.mobile.android.core.domain.utils;

import android.content.Context;

import com.cydelix.mobile.android.commons.media.repositories.MediaRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory building a SingleThreadTrainerItemSoundPlayerExecutor from a context, a media repository and a
 * media player provider.
 */
public final class ServiceProviderFactory implements Factory<SingleThreadTrainerItemSoundPlayerExecutor> {

    private final Provider<Context> contextProvider;
    /**
     * trackerProvider yields the MediaRepository and settingsProvider the MediaPlayerProvider; the
     * constructor, create and provideService all take them in the order context, repository,
     * player provider.
     */
    private final Provider<MediaRepository> trackerProvider;
    private final Provider<MediaPlayerProvider> settingsProvider;

    public ServiceProviderFactory(Provider<Context> contextProvider, Provider<MediaRepository> trackerProvider, Provider<MediaPlayerProvider> settingsProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SingleThreadTrainerItemSoundPlayerExecutor get() {
        return provideService(contextProvider, trackerProvider, settingsProvider);
    }

    public static ServiceProviderFactory create(Provider<Context> contextProvider, Provider<MediaRepository> trackerProvider, Provider<MediaPlayerProvider> settingsProvider) {
        return new ServiceProviderFactory(contextProvider, trackerProvider, settingsProvider);
    }

    /**
     * Each call resolves all three providers and constructs a new executor; nothing is cached
     * here.
     */
    public static SingleThreadTrainerItemSoundPlayerExecutor provideService(Provider<Context> contextProvider, Provider<MediaRepository> trackerProvider, Provider<MediaPlayerProvider> settingsProvider) {
        return new SingleThreadTrainerItemSoundPlayerExecutor(contextProvider.get(), trackerProvider.get(), settingsProvider.get());
    }
}
