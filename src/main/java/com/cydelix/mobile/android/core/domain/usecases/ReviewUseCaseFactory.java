/*
 * Supplies Dagger with GetGraphUseCaseImpl objects built from LanguageCombinationSource,
 * AuthService and GraphRepository providers. The factory keeps only the providers. get() routes
 * through createInstance to newInstance, which resolves each provider once and constructs a new
 * use case, so repeated calls never return the same object.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewUseCaseFactory implements Factory<GetGraphUseCaseImpl> {
    /**
     * Held as a provider so the source is resolved per build rather than once for the factory.
     */
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public ReviewUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                Provider<AuthService> authServiceProvider,
                                Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * Plain delegation, so no instance is cached between calls.
     */
    @Override
    public GetGraphUseCaseImpl get() {
        return createInstance();
    }

    public GetGraphUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.graphRepositoryProvider);
    }

    public static GetGraphUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                  Provider<AuthService> authServiceProvider,
                                                  Provider<GraphRepository> graphRepositoryProvider) {
        // Resolves the source, auth and graph providers in constructor order. Any exception thrown
        // by a provider surfaces from get().
        return new GetGraphUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Static form of the constructor. Nothing is resolved yet.
     */
    public static ReviewUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                              Provider<AuthService> authServiceProvider,
                                              Provider<GraphRepository> graphRepositoryProvider) {
        return new ReviewUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider);
    }
}
