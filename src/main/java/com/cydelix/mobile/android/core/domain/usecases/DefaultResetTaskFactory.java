/*
 * Supplies DefaultResetTask to Dagger from three providers: a UserService, a CourseRepository and
 * a File. The factory keeps only the providers and asks them again on each get(), so every call
 * produces a fresh task.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import java.io.File;

public final class DefaultResetTaskFactory implements dagger.internal.Factory<DefaultResetTask> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.UserService> sourceProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> storeProvider;

    /**
     * The File supplied here is the one the built task deletes recursively, so it must point only
     * at data that is meant to be erased.
     */
    private final javax.inject.Provider<File> fileProvider;

    @Override
    public DefaultResetTask get() {
        return createInstance();
    }

    public DefaultResetTaskFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.UserService> sourceProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> storeProvider,
            javax.inject.Provider<File> fileProvider) {
        this.sourceProvider = sourceProvider;
        this.storeProvider = storeProvider;
        this.fileProvider = fileProvider;
    }

    public DefaultResetTask createInstance() {
        // Delegates to the static newInstance, so the Dagger path and direct callers share a
        // single construction route.
        return newInstance(sourceProvider, storeProvider, fileProvider);
    }

    public static DefaultResetTask newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.UserService> sourceProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> storeProvider,
            javax.inject.Provider<File> fileProvider) {
        // Providers are called in the order source, store, file. An exception from any of them
        // stops the remaining calls and propagates out of get(), and a null result reaches the
        // constructor unchecked.
        return new DefaultResetTask(sourceProvider.get(), storeProvider.get(), fileProvider.get());
    }

    public static DefaultResetTaskFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.UserService> sourceProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.CourseRepository> storeProvider,
            javax.inject.Provider<File> fileProvider) {
        // Static counterpart of the constructor.
        return new DefaultResetTaskFactory(sourceProvider, storeProvider, fileProvider);
    }
}
