/*
 * Builds UserInitiatedDownloadLessonUseCase objects from five providers: language combination
 * source, auth service, a DownloadLessonUseCase, the lesson repository and content download
 * events. get() calls provideInstance(), which hands all five stored providers to the static
 * newInstance(). That method asks each provider once, left to right, and passes the values to the
 * constructor in that order. The factory holds no instance, so each get() constructs a new use
 * case, while the inner download use case comes from its provider rather than being built here.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository;
import dagger.internal.Factory;

/**
 * Dagger factory for UserInitiatedDownloadLessonUseCase; it takes five providers and builds a new instance on
 * each get().
 */
public final class UserLessonDownloader_Factory implements Factory<UserInitiatedDownloadLessonUseCase> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * DownloadLessonUseCase needs no import because it is in this package; its provider is called
     * each time this factory builds an object.
     */
    private final javax.inject.Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider;
    private final javax.inject.Provider<LessonRepository> lessonRepositoryProvider;
    /**
     * Last of the five providers; it is requested only after the other four have returned.
     */
    private final javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider;

    @Override
    public UserInitiatedDownloadLessonUseCase get() {
        return provideInstance();
    }

    public UserLessonDownloader_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider, javax.inject.Provider<LessonRepository> lessonRepositoryProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.downloadLessonUseCaseProvider = downloadLessonUseCaseProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.contentDownloadEventsProvider = contentDownloadEventsProvider;
    }

    public UserInitiatedDownloadLessonUseCase provideInstance() {
        // Passes the providers in field order; the five types are distinct, so swapping any two
        // would fail to compile.
        return newInstance(languageCombinationSourceProvider, authServiceProvider, downloadLessonUseCaseProvider, lessonRepositoryProvider, contentDownloadEventsProvider);
    }

    public static UserInitiatedDownloadLessonUseCase newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider, javax.inject.Provider<LessonRepository> lessonRepositoryProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        return new UserInitiatedDownloadLessonUseCase(languageCombinationSourceProvider.get(), authServiceProvider.get(), downloadLessonUseCaseProvider.get(), lessonRepositoryProvider.get(), contentDownloadEventsProvider.get());
    }

    public static UserLessonDownloader_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadLessonUseCase> downloadLessonUseCaseProvider, javax.inject.Provider<LessonRepository> lessonRepositoryProvider, javax.inject.Provider<ContentDownloadEvents> contentDownloadEventsProvider) {
        // Static alternative to the constructor, with the same five parameters in the same order.
        return new UserLessonDownloader_Factory(languageCombinationSourceProvider, authServiceProvider, downloadLessonUseCaseProvider, lessonRepositoryProvider, contentDownloadEventsProvider);
    }
}
