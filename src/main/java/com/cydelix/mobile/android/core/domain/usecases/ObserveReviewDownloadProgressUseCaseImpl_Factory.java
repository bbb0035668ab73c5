/*
 * Builds ObserveReviewDownloadProgressUseCaseImpl objects for Dagger from three injected
 * providers: a language combination source, an auth service and a download task manager typed to
 * Review. The instance get() hands off to provideInstance(), which passes the stored providers to
 * the static newInstance(). There each provider is asked for its value once, and the results go
 * straight into the constructor. The factory keeps no built object, so every get() yields a
 * distinct use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.download.Review;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class ObserveReviewDownloadProgressUseCaseImpl_Factory implements Factory<ObserveReviewDownloadProgressUseCaseImpl> {
    /**
     * Set once by the constructor and read on every provideInstance(); a null stored here only
     * shows up later, as a NullPointerException inside newInstance().
     */
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    private final javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider;

    @Override
    public ObserveReviewDownloadProgressUseCaseImpl get() {
        return provideInstance();
    }

    public ObserveReviewDownloadProgressUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.reviewDownloadDataTaskManagerProvider = reviewDownloadDataTaskManagerProvider;
    }

    public ObserveReviewDownloadProgressUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, reviewDownloadDataTaskManagerProvider);
    }

    public static ObserveReviewDownloadProgressUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        // Java evaluates arguments left to right, so the language source is fetched first; if any
        // provider throws, the later ones are never called and no instance is built.
        return new ObserveReviewDownloadProgressUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), reviewDownloadDataTaskManagerProvider.get());
    }

    public static ObserveReviewDownloadProgressUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        return new ObserveReviewDownloadProgressUseCaseImpl_Factory(languageCombinationSourceProvider, authServiceProvider, reviewDownloadDataTaskManagerProvider);
    }
}
