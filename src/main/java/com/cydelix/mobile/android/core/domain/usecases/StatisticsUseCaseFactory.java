/*
 * Provides StatisticsUseCaseImpl objects to Dagger from four providers: LanguageCombinationSource,
 * AuthService, StatisticsRepository and ReviewRepository. The review repository is needed because
 * the use case runs a vocabulary sync before each statistics fetch. Construction stores the
 * providers only. get() goes through createInstance to newInstance, which resolves all four and
 * calls the package-private constructor, so every call builds a new use case.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository;
import com.cydelix.mobile.android.core.domain.repositories.StatisticsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatisticsUseCaseFactory implements Factory<StatisticsUseCaseImpl> {
    /**
     * Kept as providers so the dependencies are looked up each time a use case is built.
     */
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<StatisticsRepository> statisticsRepositoryProvider;

    /**
     * Supplies the ReviewRepository whose syncVocabulary call runs before each statistics fetch in
     * the use case.
     */
    private final Provider<ReviewRepository> reviewRepositoryProvider;

    public StatisticsUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                    Provider<AuthService> authServiceProvider,
                                    Provider<StatisticsRepository> statisticsRepositoryProvider,
                                    Provider<ReviewRepository> reviewRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.statisticsRepositoryProvider = statisticsRepositoryProvider;
        this.reviewRepositoryProvider = reviewRepositoryProvider;
    }

    /**
     * Delegation only, so repeated get() calls never share an instance.
     */
    @Override
    public StatisticsUseCaseImpl get() {
        return createInstance();
    }

    public StatisticsUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.statisticsRepositoryProvider, this.reviewRepositoryProvider);
    }

    public static StatisticsUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                    Provider<AuthService> authServiceProvider,
                                                    Provider<StatisticsRepository> statisticsRepositoryProvider,
                                                    Provider<ReviewRepository> reviewRepositoryProvider) {
        // Resolves each provider once per build, in constructor order: source, auth, statistics,
        // review. An exception from one stops the build and escapes get().
        return new StatisticsUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), statisticsRepositoryProvider.get(), reviewRepositoryProvider.get());
    }

    /**
     * Wraps the providers without resolving them.
     */
    public static StatisticsUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                  Provider<AuthService> authServiceProvider,
                                                  Provider<StatisticsRepository> statisticsRepositoryProvider,
                                                  Provider<ReviewRepository> reviewRepositoryProvider) {
        return new StatisticsUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, statisticsRepositoryProvider, reviewRepositoryProvider);
    }
}
