/*
 * Creates LessonListUseCaseImpl objects for Dagger from providers of a LanguageCombinationUseCase,
 * an AuthService and a GraphRepository. Construction only stores the providers. get() passes
 * through createInstance to newInstance, which resolves each provider once and calls the
 * package-private use case constructor, giving a new instance per call.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LessonListUseCaseFactory implements Factory<LessonListUseCaseImpl> {
    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<GraphRepository> graphRepositoryProvider;

    public LessonListUseCaseFactory(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                    Provider<AuthService> authServiceProvider,
                                    Provider<GraphRepository> graphRepositoryProvider) {
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.authServiceProvider = authServiceProvider;
        this.graphRepositoryProvider = graphRepositoryProvider;
    }

    /**
     * There is no memoising here: two get() calls return two different objects.
     */
    @Override
    public LessonListUseCaseImpl get() {
        return createInstance();
    }

    public LessonListUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationUseCaseProvider, this.authServiceProvider, this.graphRepositoryProvider);
    }

    public static LessonListUseCaseImpl newInstance(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                                    Provider<AuthService> authServiceProvider,
                                                    Provider<GraphRepository> graphRepositoryProvider) {
        // Resolves the providers in the constructor's parameter order. An exception from any
        // provider escapes get(), and no use case is built.
        return new LessonListUseCaseImpl(languageCombinationUseCaseProvider.get(), authServiceProvider.get(), graphRepositoryProvider.get());
    }

    /**
     * Static twin of the constructor. It builds nothing until get() is called.
     */
    public static LessonListUseCaseFactory create(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                                  Provider<AuthService> authServiceProvider,
                                                  Provider<GraphRepository> graphRepositoryProvider) {
        return new LessonListUseCaseFactory(languageCombinationUseCaseProvider, authServiceProvider, graphRepositoryProvider);
    }
}
