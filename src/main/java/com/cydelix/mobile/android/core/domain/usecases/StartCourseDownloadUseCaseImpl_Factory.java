/*
 * Builds StartCourseDownloadUseCaseImpl objects from a language combination source, the auth
 * service and a download task manager typed to Course. get() hands off to provideInstance(), which
 * passes the stored providers to the static newInstance(). There each provider's get() is called
 * once, and the three results go into the constructor. The Course type argument keeps this
 * provider apart from the Review task manager used by the review download factories, since Dagger
 * keys bindings by full generic type.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class StartCourseDownloadUseCaseImpl_Factory implements Factory<StartCourseDownloadUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * Parameterised with Course, so a provider of DownloadDataTaskManager<Review> would not
     * compile here.
     */
    private final javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider;

    @Override
    public StartCourseDownloadUseCaseImpl get() {
        return provideInstance();
    }

    public StartCourseDownloadUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.courseDownloadDataTaskManagerProvider = courseDownloadDataTaskManagerProvider;
    }

    public StartCourseDownloadUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, courseDownloadDataTaskManagerProvider);
    }

    public static StartCourseDownloadUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        // If the course task manager provider throws, the two values already fetched are dropped
        // and no use case is returned.
        return new StartCourseDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), courseDownloadDataTaskManagerProvider.get());
    }

    public static StartCourseDownloadUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        return new StartCourseDownloadUseCaseImpl_Factory(languageCombinationSourceProvider, authServiceProvider, courseDownloadDataTaskManagerProvider);
    }
}
