/*
 * Supplies Dagger with CourseProgressUseCaseImpl objects built from LanguageCombinationSource,
 * AuthService and GraphRepository providers. The providers are only stored at construction. Each
 * get() runs createInstance and then newInstance, which resolves the three providers and
 * constructs a new use case, so repeated calls never share an instance.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseProgressUseCaseFactory implements Factory<CourseProgressUseCaseImpl> {
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public CourseProgressUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                        Provider<AuthService> authServiceProvider,
                                        Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * Delegates straight through, so no result is kept between calls and each request builds anew.
     */
    @Override
    public CourseProgressUseCaseImpl get() {
        return createInstance();
    }

    public CourseProgressUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.graphRepositoryProvider);
    }

    public static CourseProgressUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                        Provider<AuthService> authServiceProvider,
                                                        Provider<GraphRepository> graphRepositoryProvider) {
        // Each provider's get() is invoked once, in the order the constructor expects: source,
        // auth, graph. An exception from any of them propagates out of get() and no use case is
        // built.
        return new CourseProgressUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Only wraps the providers. No dependency is resolved until get() is called.
     */
    public static CourseProgressUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                      Provider<AuthService> authServiceProvider,
                                                      Provider<GraphRepository> graphRepositoryProvider) {
        return new CourseProgressUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, graphRepositoryProvider);
    }
}
