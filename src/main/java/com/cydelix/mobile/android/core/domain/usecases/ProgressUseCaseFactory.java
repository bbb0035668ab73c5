/*
 * Builds GetCourseOverviewUseCaseImpl objects for Dagger from LanguageCombinationSource,
 * AuthService and GraphRepository providers. Providers are stored at construction and resolved
 * only inside newInstance, which get() reaches through createInstance. Each request therefore gets
 * a fresh use case wired with whatever the providers return at that time.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressUseCaseFactory implements Factory<GetCourseOverviewUseCaseImpl> {
    /**
     * Kept as a provider so the source is looked up on each build, not once for the factory.
     */
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public ProgressUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider, Provider<AuthService> authServiceProvider,
                                  Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * Delegates without caching, so every call constructs a new use case.
     */
    @Override
    public GetCourseOverviewUseCaseImpl get() {
        return createInstance();
    }

    public GetCourseOverviewUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.graphRepositoryProvider);
    }

    public static GetCourseOverviewUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                           Provider<AuthService> authServiceProvider, Provider<GraphRepository> graphRepositoryProvider) {
        // Calls get() once per provider per build, in constructor order. A failing provider aborts
        // this build.
        return new GetCourseOverviewUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Equivalent to the constructor. It resolves nothing.
     */
    public static ProgressUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                Provider<AuthService> authServiceProvider, Provider<GraphRepository> graphRepositoryProvider) {
        return new ProgressUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider);
    }
}
