/*
 * Builds DefaultMediaCleanupTask for Dagger. The factory stores two providers and, on every get(),
 * pulls a LanguageCombinationSource and a MediaStore from them and passes both to the task's
 * package-private constructor. Nothing is resolved when the factory is constructed, so a failing
 * provider first shows up on get().
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class DefaultMediaCleanupTaskFactory implements dagger.internal.Factory<DefaultMediaCleanupTask> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider;

    @Override
    public DefaultMediaCleanupTask get() {
        return createInstance();
    }

    public DefaultMediaCleanupTaskFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mediaStoreProvider = mediaStoreProvider;
    }

    /**
     * Each call builds a new task. Whether two tasks share a repository or store depends only on
     * what the providers return.
     */
    public DefaultMediaCleanupTask createInstance() {
        return newInstance(repositoryProvider, mediaStoreProvider);
    }

    public static DefaultMediaCleanupTask newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        // Java evaluates arguments left to right, so if repositoryProvider.get() throws,
        // mediaStoreProvider is never asked and no task is built. A null result is passed to the
        // constructor unchecked.
        return new DefaultMediaCleanupTask(repositoryProvider.get(), mediaStoreProvider.get());
    }

    public static DefaultMediaCleanupTaskFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.common.media.utils.MediaStore> mediaStoreProvider) {
        // Static equivalent of the public constructor, for callers that hold only the providers.
        return new DefaultMediaCleanupTaskFactory(repositoryProvider, mediaStoreProvider);
    }
}
