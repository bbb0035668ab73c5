/*
 * Supplies ObserveReviewDownloadUseCaseImpl objects to the Dagger graph from the same three
 * provider types as the progress factory: language combination source, auth service and the Review
 * download task manager. get() routes through provideInstance() to the static newInstance(), which
 * pulls one value from each provider and calls the constructor. Nothing is cached here, so whether
 * two use cases share a task manager is decided by the provider passed in, not by this factory.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.download.Review;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class ObserveReviewDownloadUseCaseImpl_Factory implements Factory<ObserveReviewDownloadUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    private final javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider;

    @Override
    public ObserveReviewDownloadUseCaseImpl get() {
        return provideInstance();
    }

    public ObserveReviewDownloadUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.reviewDownloadDataTaskManagerProvider = reviewDownloadDataTaskManagerProvider;
    }

    public ObserveReviewDownloadUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, reviewDownloadDataTaskManagerProvider);
    }

    /**
     * Static, so a caller that already holds the three providers can build one instance without
     * creating a factory.
     */
    public static ObserveReviewDownloadUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        return new ObserveReviewDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), reviewDownloadDataTaskManagerProvider.get());
    }

    /**
     * Static twin of the constructor; it does no checking, so the providers are stored exactly as
     * given.
     */
    public static ObserveReviewDownloadUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> reviewDownloadDataTaskManagerProvider) {
        return new ObserveReviewDownloadUseCaseImpl_Factory(languageCombinationSourceProvider, authServiceProvider, reviewDownloadDataTaskManagerProvider);
    }
}
