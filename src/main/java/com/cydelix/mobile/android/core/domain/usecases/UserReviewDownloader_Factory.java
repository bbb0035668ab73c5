/*
 * Builds UserInitiatedReviewDownloadUseCaseImpl objects from five providers: language combination
 * source, auth service, a download task manager typed to Review, an
 * IsReviewSessionAvailableLocallyUseCase and content download events. get() delegates to
 * provideInstance(), which hands the stored providers to the static newInstance(). There each
 * provider is called once, left to right, and the results go into the constructor. Every get()
 * returns a new use case because the factory keeps only providers.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.download.Review;
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

/**
 * Dagger factory for UserInitiatedReviewDownloadUseCaseImpl; each get() constructs a new instance from five
 * providers.
 */
public final class UserReviewDownloader_Factory implements Factory<UserInitiatedReviewDownloadUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * Same generic type as the task manager provider in the observe review factories, so Dagger
     * resolves all of them from one binding key; whether they receive the same object depends on
     * that binding's scope.
     */
    private final javax.inject.Provider<DownloadDataTaskManager<Review>> downloadDataTaskManagerProvider;
    /**
     * Another use case from this package, taken as a dependency; it is obtained through its own
     * provider whenever this factory builds.
     */
    private final javax.inject.Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider;
    private final javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider;

    @Override
    public UserInitiatedReviewDownloadUseCaseImpl get() {
        return provideInstance();
    }

    public UserReviewDownloader_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> downloadDataTaskManagerProvider, javax.inject.Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.downloadDataTaskManagerProvider = downloadDataTaskManagerProvider;
        this.isReviewSessionAvailableLocallyUseCaseProvider = isReviewSessionAvailableLocallyUseCaseProvider;
        // Assignments only; none of the five providers is called while the factory is constructed.
        this.contentDownloadEventsProvider = contentDownloadEventsProvider;
    }

    public UserInitiatedReviewDownloadUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, downloadDataTaskManagerProvider, isReviewSessionAvailableLocallyUseCaseProvider, contentDownloadEventsProvider);
    }

    public static UserInitiatedReviewDownloadUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> downloadDataTaskManagerProvider, javax.inject.Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        // Example: after two get() calls, each of the five providers has been called twice, ten
        // provider calls in all, and two separate use cases exist.
        return new UserInitiatedReviewDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), downloadDataTaskManagerProvider.get(), isReviewSessionAvailableLocallyUseCaseProvider.get(), contentDownloadEventsProvider.get());
    }

    public static UserReviewDownloader_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Review>> downloadDataTaskManagerProvider, javax.inject.Provider<IsReviewSessionAvailableLocallyUseCase> isReviewSessionAvailableLocallyUseCaseProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        // Creates a new factory on each call; it does not reuse an earlier one built from the same
        // providers.
        return new UserReviewDownloader_Factory(languageCombinationSourceProvider, authServiceProvider, downloadDataTaskManagerProvider, isReviewSessionAvailableLocallyUseCaseProvider, contentDownloadEventsProvider);
    }
}
