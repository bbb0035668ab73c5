/*
 * Supplies DownloadNextLessonUseCaseImpl instances. It holds five providers and resolves all of
 * them each time an instance is requested. Calls go from get() to createInstance() to the static
 * newInstance(), which asks each provider once and passes the results by position to the use case
 * constructor.
 */
package com.cydelix.mobile.android.core.domain.usecases;

/**
 * Dagger factory for DownloadNextLessonUseCaseImpl with five dependencies. The first is a provider
 * for com.f2prateek.rx.preferences2.Preference holding a DownloadMode.
 */
public final class ExerciseFactory implements dagger.internal.Factory<DownloadNextLessonUseCaseImpl> {
    /**
     * This provider yields the Preference object itself, not a DownloadMode value. The factory
     * never reads the preference, so reading the mode is left to whatever receives it.
     */
    private final javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<com.cydelix.mobile.android.core.domain.models.DownloadMode>> cacheProvider;

    /**
     * Second in every parameter list here and in the use case constructor. The five providers all
     * have distinct types, so passing them in the wrong order fails to compile instead of wiring
     * the wrong dependency.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase> firstProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase> secondProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase> thirdProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.utils.NetworkUtils> fourthProvider;

    /**
     * Dagger calls this through the Provider contract. Each call builds a new use case rather than
     * returning a cached one.
     */
    @Override
    public DownloadNextLessonUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Only stores the providers without calling them, so constructing the factory never triggers
     * the dependency graph.
     */
    public ExerciseFactory(
            javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<com.cydelix.mobile.android.core.domain.models.DownloadMode>> cacheProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase> firstProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.utils.NetworkUtils> fourthProvider) {
        this.cacheProvider = cacheProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public DownloadNextLessonUseCaseImpl createInstance() {
        return newInstance(cacheProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static DownloadNextLessonUseCaseImpl newInstance(
            javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<com.cydelix.mobile.android.core.domain.models.DownloadMode>> cacheProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase> firstProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.utils.NetworkUtils> fourthProvider) {
        // Arguments are evaluated left to right. If, for example, thirdProvider.get() throws,
        // cacheProvider, firstProvider and secondProvider have already been resolved,
        // fourthProvider is never called, and the exception leaves get() with no use case built.
        // Null results are passed on unchecked.
        return new DownloadNextLessonUseCaseImpl(cacheProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }

    public static ExerciseFactory create(
            javax.inject.Provider<com.f2prateek.rx.preferences2.Preference<com.cydelix.mobile.android.core.domain.models.DownloadMode>> cacheProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.DownloadLessonUseCase> firstProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.GetNextLessonUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.utils.NetworkUtils> fourthProvider) {
        // Static counterpart of the constructor, returning an equivalent factory.
        return new ExerciseFactory(cacheProvider, firstProvider, secondProvider, thirdProvider, fourthProvider);
    }
}
