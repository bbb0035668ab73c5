/*
 * Supplies StopCourseDownloadUseCaseImpl objects, taking the same three provider types as the
 * start course factory: language combination source, auth service and the Course download task
 * manager. get() runs through provideInstance() into the static newInstance(), which pulls one
 * value from each provider in declaration order and constructs a new use case. The factory keeps
 * only the providers, so whether the start and stop use cases share one task manager depends on
 * how that provider is bound.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class StopCourseDownloadUseCaseImpl_Factory implements Factory<StopCourseDownloadUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    private final javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider;

    @Override
    public StopCourseDownloadUseCaseImpl get() {
        return provideInstance();
    }

    /**
     * Keeps the providers as passed, null included; nothing is resolved at construction.
     */
    public StopCourseDownloadUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.courseDownloadDataTaskManagerProvider = courseDownloadDataTaskManagerProvider;
    }

    public StopCourseDownloadUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, courseDownloadDataTaskManagerProvider);
    }

    public static StopCourseDownloadUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        // Constructor argument order matches the field order: language source, auth service, task
        // manager.
        return new StopCourseDownloadUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), courseDownloadDataTaskManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor, returning a fresh factory for each call.
     */
    public static StopCourseDownloadUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<DownloadDataTaskManager<Course>> courseDownloadDataTaskManagerProvider) {
        return new StopCourseDownloadUseCaseImpl_Factory(languageCombinationSourceProvider, authServiceProvider, courseDownloadDataTaskManagerProvider);
    }
}
