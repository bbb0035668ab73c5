/*
 * Builds MediaResetTask from four dependencies: two types from this package,
 * UpdateUserAlphabetUseCase and LanguageCombinationUseCase, plus an AuthService and a
 * LessonRepository. get() runs through createInstance() into the static newInstance(), which asks
 * every provider once, first to fourth, and passes the values by position to the MediaResetTask
 * constructor.
 */
package com.cydelix.mobile.android.core.domain.usecases;

public final class MediaResetFactory implements dagger.internal.Factory<MediaResetTask> {
    /**
     * All four field types differ, so the compiler rejects any reordering of arguments between
     * this factory and the constructor.
     */
    private final javax.inject.Provider<UpdateUserAlphabetUseCase> firstProvider;

    private final javax.inject.Provider<LanguageCombinationUseCase> secondProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> thirdProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LessonRepository> fourthProvider;

    /**
     * Returns a new MediaResetTask per call. Dependencies are shared only if the providers return
     * shared objects.
     */
    @Override
    public MediaResetTask get() {
        return createInstance();
    }

    /**
     * Keeps the providers only; none of them is called here.
     */
    public MediaResetFactory(
            javax.inject.Provider<UpdateUserAlphabetUseCase> firstProvider,
            javax.inject.Provider<LanguageCombinationUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LessonRepository> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public MediaResetTask createInstance() {
        return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static MediaResetTask newInstance(
            javax.inject.Provider<UpdateUserAlphabetUseCase> firstProvider,
            javax.inject.Provider<LanguageCombinationUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LessonRepository> fourthProvider) {
        // If thirdProvider.get() throws, the first and second providers have already run,
        // fourthProvider is skipped, and the exception leaves get().
        return new MediaResetTask(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public static MediaResetFactory create(
            javax.inject.Provider<UpdateUserAlphabetUseCase> firstProvider,
            javax.inject.Provider<LanguageCombinationUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LessonRepository> fourthProvider) {
        // Static counterpart of the constructor.
        return new MediaResetFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }
}
