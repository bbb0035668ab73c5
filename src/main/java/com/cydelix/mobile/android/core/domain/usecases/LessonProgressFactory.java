/*
 * Produces DownloadLessonUseCaseImpl from a LanguageCombinationSource, an AuthService and a
 * DownloadDataTaskManager typed for Lesson. get() forwards to createInstance(), which hands the
 * stored providers to the static newInstance(). That method resolves each provider once, in that
 * order, and calls the constructor, so every request yields a separate use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

/**
 * Dagger factory for DownloadLessonUseCaseImpl. It uses the same three dependency types as the
 * lesson-downloading factory.
 */
public final class LessonProgressFactory implements dagger.internal.Factory<DownloadLessonUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider;

    /**
     * The Lesson type argument ties this field to lesson managers. A manager for another element
     * type, such as Review, is rejected here at compile time.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider;

    /**
     * Called once per injection of the use case, so two injections give two instances. They share
     * dependencies only if the providers return the same objects.
     */
    @Override
    public DownloadLessonUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Stores the references only; no provider is called until get().
     */
    public LessonProgressFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.lessonsProvider = lessonsProvider;
    }

    public DownloadLessonUseCaseImpl createInstance() {
        return newInstance(repositoryProvider, settingsProvider, lessonsProvider);
    }

    public static DownloadLessonUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        // A null returned by any provider reaches the constructor unchecked. An exception from one
        // provider stops the providers after it from being asked.
        return new DownloadLessonUseCaseImpl(repositoryProvider.get(), settingsProvider.get(), lessonsProvider.get());
    }

    public static LessonProgressFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> repositoryProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> settingsProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager<com.cydelix.mobile.android.core.data.entities.Lesson>> lessonsProvider) {
        // Static factory method equivalent to the constructor.
        return new LessonProgressFactory(repositoryProvider, settingsProvider, lessonsProvider);
    }
}
