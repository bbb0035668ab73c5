/*
 * Hands out DeleteReviewSessionUseCaseImpl instances, each built on get() from a freshly requested
 * ReviewRepository. The single provider is stored untouched until then.
 */
package com.cydelix.mobile.android.core.domain.usecases;

/**
 * Dagger factory for DeleteReviewSessionUseCaseImpl, built from a ReviewRepository.
 */
public final class PreferenceResetFactory implements dagger.internal.Factory<DeleteReviewSessionUseCaseImpl> {
    private final javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider;

    @Override
    public DeleteReviewSessionUseCaseImpl get() {
        return createInstance();
    }

    public PreferenceResetFactory(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        this.provider = provider;
    }

    public DeleteReviewSessionUseCaseImpl createInstance() {
        return newInstance(provider);
    }

    public static DeleteReviewSessionUseCaseImpl newInstance(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        // If the provider throws, the exception passes out of get(). A null repository goes to the
        // constructor unchecked.
        return new DeleteReviewSessionUseCaseImpl(provider.get());
    }

    public static PreferenceResetFactory create(javax.inject.Provider<com.cydelix.mobile.android.core.domain.repositories.ReviewRepository> provider) {
        // Same result as calling the constructor.
        return new PreferenceResetFactory(provider);
    }
}
