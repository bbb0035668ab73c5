/*
 * Supplies MemoryTrainerViewModelImpl instances whose only dependency is an ImageLoaderProvider.
 * That dependency is taken from interactorProvider each time get() runs.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer;

import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider;
import com.cydelix.mobile.android.core.lessonplayer.viewmodels.MemoryTrainerViewModelImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a MemoryTrainerViewModelImpl that needs only the image loader; a new presenter is created per
 * get().
 */
public final class ViewStateFactory implements Factory<MemoryTrainerViewModelImpl> {
    private final Provider<ImageLoaderProvider> interactorProvider;

    public ViewStateFactory(Provider<ImageLoaderProvider> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MemoryTrainerViewModelImpl get() {
        return newInstance(interactorProvider);
    }

    public static MemoryTrainerViewModelImpl newInstance(Provider<ImageLoaderProvider> interactorProvider) {
        // The provider is queried on every call, not once at construction, so each view model
        // receives whatever the provider returns at that moment.
        return new MemoryTrainerViewModelImpl(interactorProvider.get());
    }

    public static ViewStateFactory create(Provider<ImageLoaderProvider> interactorProvider) {
        // Equivalent to the public constructor; it only adds a static entry point.
        return new ViewStateFactory(interactorProvider);
    }
}
