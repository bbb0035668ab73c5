/*
 * Builds ActiveCourseLessonsContextUseCaseImpl objects for Dagger from four providers: a
 * LanguageCombinationUseCase, an AuthService, a CourseRepository and a GraphRepository. The
 * constructor and the static create only store the providers, and nothing is resolved at that
 * point. Each get() goes through createInstance to newInstance, which pulls one value from each
 * provider and passes them to a new use case in the same order. Every call therefore yields a
 * distinct object, and no instance is cached here.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CombinationListUseCaseFactory implements Factory<ActiveCourseLessonsContextUseCaseImpl> {
    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public CombinationListUseCaseFactory(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                         Provider<AuthService> authServiceProvider,
                                         Provider<CourseRepository> courseRepositoryProvider,
                                         Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.authServiceProvider = authServiceProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * Dagger's entry point. It only delegates, so two get() calls return two different use cases.
     */
    @Override
    public ActiveCourseLessonsContextUseCaseImpl get() {
        return createInstance();
    }

    public ActiveCourseLessonsContextUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationUseCaseProvider, this.authServiceProvider, this.courseRepositoryProvider, this.graphRepositoryProvider);
    }

    public static ActiveCourseLessonsContextUseCaseImpl newInstance(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                                                    Provider<AuthService> authServiceProvider,
                                                                    Provider<CourseRepository> courseRepositoryProvider,
                                                                    Provider<GraphRepository> graphRepositoryProvider) {
        // Calls get() on each provider exactly once per build, in argument order, and hands the
        // results to the constructor. A provider that throws aborts the build before any use case
        // exists.
        return new ActiveCourseLessonsContextUseCaseImpl(languageCombinationUseCaseProvider.get(), authServiceProvider.get(), courseRepositoryProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor. It only wraps the four providers and builds nothing
     * until get() is called.
     */
    public static CombinationListUseCaseFactory create(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                                       Provider<AuthService> authServiceProvider,
                                                       Provider<CourseRepository> courseRepositoryProvider,
                                                       Provider<GraphRepository> graphRepositoryProvider) {
        return new CombinationListUseCaseFactory(languageCombinationUseCaseProvider, authServiceProvider, courseRepositoryProvider, graphRepositoryProvider);
    }
}
