/*
 * Supplies ClearContentUseCaseImpl by pairing a CourseRepository with a File, both taken from
 * their providers on every get(). No instance or dependency is kept between calls.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import java.io.File;

public final class FileResetTaskFactory implements dagger.internal.Factory<ClearContentUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> sourceProvider;

    private final javax.inject.Provider<File> fileProvider;

    @Override
    public ClearContentUseCaseImpl get() {
        return createInstance();
    }

    public FileResetTaskFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> sourceProvider,
            javax.inject.Provider<File> fileProvider) {
        this.sourceProvider = sourceProvider;
        this.fileProvider = fileProvider;
    }

    public ClearContentUseCaseImpl createInstance() {
        return newInstance(sourceProvider, fileProvider);
    }

    /**
     * Static, so callers holding only the providers can build the use case without a factory
     * object. The repository is requested before the file, and an exception from either escapes
     * unchanged.
     */
    public static ClearContentUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> sourceProvider,
            javax.inject.Provider<File> fileProvider) {
        return new ClearContentUseCaseImpl(sourceProvider.get(), fileProvider.get());
    }

    public static FileResetTaskFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> sourceProvider,
            javax.inject.Provider<File> fileProvider) {
        // Equivalent to calling the constructor directly.
        return new FileResetTaskFactory(sourceProvider, fileProvider);
    }
}
