/*
 * Creates SetCurrentLessonUseCaseImpl objects from a course repository provider and a language
 * combination source provider. get() calls provideInstance(), which passes both providers to the
 * static newInstance() to construct a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import dagger.internal.Factory;

public final class SetCurrentLessonUseCaseImpl_Factory implements Factory<SetCurrentLessonUseCaseImpl> {
    /**
     * First constructor argument, so the course repository is requested before the language
     * source.
     */
    private final javax.inject.Provider<CourseRepository> courseRepositoryProvider;
    private final javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    @Override
    public SetCurrentLessonUseCaseImpl get() {
        return provideInstance();
    }

    public SetCurrentLessonUseCaseImpl_Factory(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    }

    /**
     * No caching: three get() calls produce three use cases and six provider calls, three per
     * provider.
     */
    public SetCurrentLessonUseCaseImpl provideInstance() {
        return newInstance(courseRepositoryProvider, languageCombinationSourceProvider);
    }

    public static SetCurrentLessonUseCaseImpl newInstance(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        return new SetCurrentLessonUseCaseImpl(courseRepositoryProvider.get(), languageCombinationSourceProvider.get());
    }

    /**
     * Returns a new factory on every call; two create() calls with the same providers give two
     * factories that behave the same but are separate objects.
     */
    public static SetCurrentLessonUseCaseImpl_Factory create(javax.inject.Provider<CourseRepository> courseRepositoryProvider, javax.inject.Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        return new SetCurrentLessonUseCaseImpl_Factory(courseRepositoryProvider, languageCombinationSourceProvider);
    }
}
