/*
 * Supplies CheckIfLessonIsDownloadingUseCaseImpl, taking the same three dependency types as
 * LessonProgressFactory in the same order. Its providers stay untouched until get(), which passes
 * through createInstance() to newInstance(). There each provider is asked once and the results go
 * straight to the use case constructor, giving a new object per call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class LessonSessionFactory implements dagger.internal.Factory<CheckIfLessonIsDownloadingUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider;

    /**
     * The Lesson type argument matches the one in LessonProgressFactory, so both use cases can
     * receive the same manager if this provider returns one shared object. This factory does not
     * decide that.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider;

    /**
     * Nothing is cached, so repeated calls build repeated instances.
     */
    @Override
    public CheckIfLessonIsDownloadingUseCaseImpl get() {
        return createInstance();
    }

    public LessonSessionFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.lessonsProvider = lessonsProvider;
    }

    public CheckIfLessonIsDownloadingUseCaseImpl createInstance() {
        return newInstance(repositoryProvider, settingsProvider, lessonsProvider);
    }

    public static CheckIfLessonIsDownloadingUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        // Providers are resolved in the order repository, settings, lessons. If
        // settingsProvider.get() throws, the lessons provider is not called and nothing is
        // returned. Null values pass through without checks.
        return new CheckIfLessonIsDownloadingUseCaseImpl(repositoryProvider.get(), settingsProvider.get(), lessonsProvider.get());
    }

    public static LessonSessionFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        // Static form of the constructor.
        return new LessonSessionFactory(repositoryProvider, settingsProvider, lessonsProvider);
    }
}
