/*
 * Creates GetCurrentLessonUseCaseImpl objects for Dagger from a CourseRepository provider and a
 * LanguageCombinationSource provider. The course repository comes first and the combination source
 * second. This is the reverse of every other factory in this package that takes a source, where
 * the source comes first. Each get() resolves both providers once through newInstance and returns
 * a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsHelperFactory implements Factory<GetCurrentLessonUseCaseImpl> {
    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    public StatisticsHelperFactory(Provider<CourseRepository> courseRepositoryProvider,
                                   Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    }

    /**
     * Delegates without caching, so each call yields a distinct instance.
     */
    @Override
    public GetCurrentLessonUseCaseImpl get() {
        return createInstance();
    }

    public GetCurrentLessonUseCaseImpl createInstance() {
        return newInstance(this.courseRepositoryProvider, this.languageCombinationSourceProvider);
    }

    public static GetCurrentLessonUseCaseImpl newInstance(Provider<CourseRepository> courseRepositoryProvider,
                                                          Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        // Resolves the course repository before the combination source, matching the constructor's
        // parameter order.
        return new GetCurrentLessonUseCaseImpl(courseRepositoryProvider.get(), languageCombinationSourceProvider.get());
    }

    public static StatisticsHelperFactory create(Provider<CourseRepository> courseRepositoryProvider,
                                                 Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        return new StatisticsHelperFactory(courseRepositoryProvider, languageCombinationSourceProvider);
    }
}
