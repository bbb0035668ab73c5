/*
 * Creates TrainerUseCaseImpl objects for Dagger from four providers: LanguageCombinationSource,
 * AuthService, CourseRepository and GraphRepository. The constructor and the static create only
 * store the providers. Dependencies are resolved inside newInstance, which get() reaches through
 * createInstance. Every get() therefore builds a new use case with whatever each provider returns
 * at that moment, and nothing is cached in the factory.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainerUseCaseFactory implements Factory<TrainerUseCaseImpl> {
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    /**
     * The course and graph repositories are both injected. Their providers are resolved together
     * with the others on each build.
     */
    private final Provider<CourseRepository> courseRepositoryProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public TrainerUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                 Provider<AuthService> authServiceProvider,
                                 Provider<CourseRepository> courseRepositoryProvider,
                                 Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * Delegates to createInstance, so each request constructs a distinct object.
     */
    @Override
    public TrainerUseCaseImpl get() {
        return createInstance();
    }

    public TrainerUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.courseRepositoryProvider, this.graphRepositoryProvider);
    }

    public static TrainerUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                 Provider<AuthService> authServiceProvider,
                                                 Provider<CourseRepository> courseRepositoryProvider,
                                                 Provider<GraphRepository> graphRepositoryProvider) {
        // Calls get() once on each provider in the constructor's parameter order: source, auth,
        // course, graph. An exception from any provider escapes get(), and no use case is
        // produced.
        return new TrainerUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), courseRepositoryProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Same as calling the constructor. Nothing is resolved until get() is called.
     */
    public static TrainerUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                               Provider<AuthService> authServiceProvider,
                                               Provider<CourseRepository> courseRepositoryProvider,
                                               Provider<GraphRepository> graphRepositoryProvider) {
        return new TrainerUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, courseRepositoryProvider, graphRepositoryProvider);
    }
}
