/*
 * Builds StoreLanguageCombinationUseCaseImpl objects from a course repository provider and a
 * language combination source provider. Each get() calls provideInstance(), which sends both
 * providers to the static newInstance() for one constructor call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class StoreLanguageCombinationUseCaseImpl_Factory implements Factory<StoreLanguageCombinationUseCaseImpl> {
    private final javax.inject.Provider<CourseRepository> courseRepositoryProvider;
    /**
     * Second constructor argument; it is read after the course repository in newInstance().
     */
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    /**
     * Fulfils Dagger's Factory contract, so the graph calls this method whenever it needs the use
     * case.
     */
    @Override
    public StoreLanguageCombinationUseCaseImpl get() {
        return provideInstance();
    }

    public StoreLanguageCombinationUseCaseImpl_Factory(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    }

    public StoreLanguageCombinationUseCaseImpl provideInstance() {
        return newInstance(courseRepositoryProvider, languageCombinationSourceProvider);
    }

    public static StoreLanguageCombinationUseCaseImpl newInstance(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        // Each provider is asked exactly once per call; a failure from the course repository
        // provider stops the language source from being requested.
        return new StoreLanguageCombinationUseCaseImpl(courseRepositoryProvider.get(), languageCombinationSourceProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same two providers.
     */
    public static StoreLanguageCombinationUseCaseImpl_Factory create(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        return new StoreLanguageCombinationUseCaseImpl_Factory(courseRepositoryProvider, languageCombinationSourceProvider);
    }
}
