/*
 * Creates CompleteReviewSessionUseCaseImpl for Dagger. Construction stores six providers. get()
 * goes to createInstance(), which passes them to the static newInstance(), where they are asked in
 * field order and their values go straight to the use case constructor. The dependencies are
 * mixed: a job scheduler, another use case from this package, three repository or service types,
 * and a DAO from the data layer.
 */
package com.cydelix.mobile.android.core.domain.usecases;

/**
 * Dagger factory for CompleteReviewSessionUseCaseImpl, which takes six dependencies, each resolved anew on every
 * get().
 */
public final class SessionResetFactory implements dagger.internal.Factory<CompleteReviewSessionUseCaseImpl> {
    /**
     * The scheduler is requested first on every get(). Any cost or failure in obtaining it
     * therefore comes before any other dependency is touched.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler> firstProvider;

    /**
     * UpdateReviewVocabularyUseCase lives in this package, which is why it is written without a
     * full name.
     */
    private final javax.inject.Provider<UpdateReviewVocabularyUseCase> secondProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> thirdProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> fourthProvider;

    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> fifthProvider;

    /**
     * The DAO is a data-layer type while the other dependencies are domain types, so the use case
     * receives both the ReviewRepository and this DAO directly.
     */
    private final javax.inject.Provider<com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao> sixthProvider;

    /**
     * Returns a new use case every time; nothing here caches it.
     */
    @Override
    public CompleteReviewSessionUseCaseImpl get() {
        return createInstance();
    }

    /**
     * Only stores references, so the factory can be built before any of the six dependencies
     * exists.
     */
    public SessionResetFactory(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler> firstProvider,
            javax.inject.Provider<UpdateReviewVocabularyUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> fourthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> fifthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao> sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    /**
     * Reads the six fields and forwards them unchanged.
     */
    public CompleteReviewSessionUseCaseImpl createInstance() {
        return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }

    /**
     * The positional order must match CompleteReviewSessionUseCaseImpl's constructor exactly: warmup scheduler,
     * review vocabulary updater, language-combination source, auth service, review repository,
     * review vocabulary DAO. Swapping providers of different types fails to compile, but keeping
     * the order avoids confusion.
     */
    public static CompleteReviewSessionUseCaseImpl newInstance(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler> firstProvider,
            javax.inject.Provider<UpdateReviewVocabularyUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> fourthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> fifthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao> sixthProvider) {
        // Example: if fourthProvider.get() throws, the scheduler, vocabulary updater and language
        // source have already been created and are dropped. The review repository and DAO
        // providers are never called, and get() fails with that exception. Null results are not
        // checked.
        return new CompleteReviewSessionUseCaseImpl(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
    }

    public static SessionResetFactory create(
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.jobs.WarmupReviewSessionsJobScheduler> firstProvider,
            javax.inject.Provider<UpdateReviewVocabularyUseCase> secondProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource> thirdProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.AuthService> fourthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> fifthProvider,
            javax.inject.Provider<com.cydelix.mobile.android.core.data.completion.local.ReviewVocabularyDao> sixthProvider) {
        // Static equivalent of the public constructor.
        return new SessionResetFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }
}
