/*
 * Creates UpdateActiveCourseUseCaseImpl objects from a language combination source, the auth
 * service and the course repository. get() delegates to provideInstance(), which passes the three
 * stored providers to the static newInstance(). That method fetches one value from each provider
 * and calls the constructor. Because no instance is kept, every get() returns a newly built use
 * case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class UpdateActiveCourseUseCaseImpl_Factory implements Factory<UpdateActiveCourseUseCaseImpl> {
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;
    private final javax.inject.Provider<AuthService> authServiceProvider;
    /**
     * Third and last provider read in newInstance(), after the language source and the auth
     * service.
     */
    private final javax.inject.Provider<CourseRepository> courseRepositoryProvider;

    @Override
    public UpdateActiveCourseUseCaseImpl get() {
        return provideInstance();
    }

    public UpdateActiveCourseUseCaseImpl_Factory(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<CourseRepository> courseRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
    }

    /**
     * Reads the final fields, so the providers in use are always the ones passed to the
     * constructor.
     */
    public UpdateActiveCourseUseCaseImpl provideInstance() {
        return newInstance(languageCombinationSourceProvider, authServiceProvider, courseRepositoryProvider);
    }

    public static UpdateActiveCourseUseCaseImpl newInstance(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<CourseRepository> courseRepositoryProvider) {
        // Unlike the two-provider course repository factories, this one also passes the auth
        // service, in the middle position.
        return new UpdateActiveCourseUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), courseRepositoryProvider.get());
    }

    public static UpdateActiveCourseUseCaseImpl_Factory create(javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider, javax.inject.Provider<AuthService> authServiceProvider, javax.inject.Provider<CourseRepository> courseRepositoryProvider) {
        return new UpdateActiveCourseUseCaseImpl_Factory(languageCombinationSourceProvider, authServiceProvider, courseRepositoryProvider);
    }
}
