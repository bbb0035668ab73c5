package com.cydelix.mobile.android.core.lessonplayer.cubetrainer;

import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MemoryTrainerPresenter that needs only the image loader; a new presenter is created per
 * get().
 */
public final class ViewStateFactory implements Factory<MemoryTrainerPresenter> {
    private final Provider<ImageLoaderProvider> interactorProvider;

    public ViewStateFactory(Provider<ImageLoaderProvider> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MemoryTrainerPresenter get() {
        return newInstance(interactorProvider);
    }

    public static MemoryTrainerPresenter newInstance(Provider<ImageLoaderProvider> interactorProvider) {
        // The provider is queried on each call, so the presenter receives whatever instance it
        // currently supplies.
        return new MemoryTrainerPresenter(interactorProvider.get());
    }

    public static ViewStateFactory create(Provider<ImageLoaderProvider> interactorProvider) {
        return new ViewStateFactory(interactorProvider);
    }
}
