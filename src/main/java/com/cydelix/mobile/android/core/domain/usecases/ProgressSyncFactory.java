/*
 * Supplies DownloadReviewSessionUseCaseImpl from a LanguageCombinationSource, an AuthService and a
 * DownloadDataTaskManager typed for Review. get() goes through createInstance() to the static
 * newInstance(), which calls each provider once in declared order and builds a new use case per
 * call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class ProgressSyncFactory implements dagger.internal.Factory<DownloadReviewSessionUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider;

    /**
     * Typed for Review rather than Lesson. The other two dependencies match LessonProgressFactory,
     * but the compiler still keeps a lesson manager from being wired in here.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.domain.download.Review>> progressProvider;

    /**
     * No instance is kept; each call yields a separate use case.
     */
    @Override
    public DownloadReviewSessionUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Stores the providers without resolving anything.
     */
    public ProgressSyncFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.domain.download.Review>> progressProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.progressProvider = progressProvider;
    }

    public DownloadReviewSessionUseCaseImpl createInstance() {
        return newInstance(repositoryProvider, settingsProvider, progressProvider);
    }

    public static DownloadReviewSessionUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.domain.download.Review>> progressProvider) {
        // If progressProvider.get() throws, the repository and settings have already been resolved
        // and are discarded with the failed call. Nulls pass through unchecked.
        return new DownloadReviewSessionUseCaseImpl(repositoryProvider.get(), settingsProvider.get(), progressProvider.get());
    }

    public static ProgressSyncFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.domain.download.Review>> progressProvider) {
        // Static form of the constructor.
        return new ProgressSyncFactory(repositoryProvider, settingsProvider, progressProvider);
    }
}
