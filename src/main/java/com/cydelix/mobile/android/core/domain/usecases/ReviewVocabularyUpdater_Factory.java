/*
 * Creates UpdateReviewVocabularyUseCaseImpl objects from three providers: the alphabet update use
 * case, the auth service and the review repository. Control runs from get() to provideInstance()
 * to the static newInstance(), which asks each provider once and passes the results to the
 * constructor in field order. Because one use case depends on another here, the
 * UpdateUserAlphabetUseCase provider is resolved as part of building every updater.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;
import dagger.internal.Factory;

/**
 * Dagger factory for UpdateReviewVocabularyUseCaseImpl; each get() creates a new updater and caches nothing.
 */
public final class ReviewVocabularyUpdater_Factory implements Factory<UpdateReviewVocabularyUseCaseImpl> {
    /**
     * UpdateUserAlphabetUseCase is in this same package, so it needs no import.
     */
    private final javax.inject.Provider<UpdateUserAlphabetUseCase> updateUserAlphabetProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    private final javax.inject.Provider<ReviewRepository> reviewRepositoryProvider;

    @Override
    public UpdateReviewVocabularyUseCaseImpl get() {
        return provideInstance();
    }

    public ReviewVocabularyUpdater_Factory(javax.inject.Provider<UpdateUserAlphabetUseCase> updateUserAlphabetProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<ReviewRepository> reviewRepositoryProvider) {
        this.updateUserAlphabetProvider = updateUserAlphabetProvider;
        this.authServiceProvider = authServiceProvider;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
    }

    public UpdateReviewVocabularyUseCaseImpl provideInstance() {
        return newInstance(updateUserAlphabetProvider, authServiceProvider, reviewRepositoryProvider);
    }

    public static UpdateReviewVocabularyUseCaseImpl newInstance(javax.inject.Provider<UpdateUserAlphabetUseCase> updateUserAlphabetProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<ReviewRepository> reviewRepositoryProvider) {
        // Two get() calls on this factory also ask the alphabet use case provider twice; whether
        // those two calls return one object or two depends on that provider's binding.
        return new UpdateReviewVocabularyUseCaseImpl(updateUserAlphabetProvider.get(), authServiceProvider.get(), reviewRepositoryProvider.get());
    }

    /**
     * Gives the same result as calling the public constructor with the same three providers.
     */
    public static ReviewVocabularyUpdater_Factory create(javax.inject.Provider<UpdateUserAlphabetUseCase> updateUserAlphabetProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<ReviewRepository> reviewRepositoryProvider) {
        return new ReviewVocabularyUpdater_Factory(updateUserAlphabetProvider, authServiceProvider, reviewRepositoryProvider);
    }
}
