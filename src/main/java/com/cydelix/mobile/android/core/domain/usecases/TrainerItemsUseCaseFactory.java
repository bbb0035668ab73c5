/*
 * Builds TrainerItemsUseCaseImpl objects for Dagger from providers of a LanguageCombinationSource,
 * an AuthService and a TrainerItemsRepository. The providers are only stored when the factory is
 * made. Each get() passes through createInstance to newInstance, which resolves every provider
 * once and calls the package-private constructor, so no two calls share an instance.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;
import com.cydelix.mobile.android.core.domain.repositories.TrainerItemsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainerItemsUseCaseFactory implements Factory<TrainerItemsUseCaseImpl> {
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    private final Provider<AuthService> authServiceProvider;

    /**
     * Provider of the repository that serves trainer item data. It is resolved per build, not per
     * factory.
     */
    private final Provider<TrainerItemsRepository> trainerItemsRepositoryProvider;

    public TrainerItemsUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                      Provider<AuthService> authServiceProvider,
                                      Provider<TrainerItemsRepository> trainerItemsRepositoryProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
        this.authServiceProvider = authServiceProvider;
        this.trainerItemsRepositoryProvider = trainerItemsRepositoryProvider;
    }

    /**
     * Straight delegation with no caching, so every request constructs a new use case.
     */
    @Override
    public TrainerItemsUseCaseImpl get() {
        return createInstance();
    }

    public TrainerItemsUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider, this.authServiceProvider, this.trainerItemsRepositoryProvider);
    }

    public static TrainerItemsUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                      Provider<AuthService> authServiceProvider,
                                                      Provider<TrainerItemsRepository> trainerItemsRepositoryProvider) {
        // Resolution follows the constructor's order: source, auth, repository. A provider that
        // throws aborts the build, and the exception leaves get().
        return new TrainerItemsUseCaseImpl(languageCombinationSourceProvider.get(), authServiceProvider.get(), trainerItemsRepositoryProvider.get());
    }

    /**
     * Static equivalent of the constructor. It resolves nothing.
     */
    public static TrainerItemsUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider,
                                                    Provider<AuthService> authServiceProvider,
                                                    Provider<TrainerItemsRepository> trainerItemsRepositoryProvider) {
        return new TrainerItemsUseCaseFactory(languageCombinationSourceProvider, authServiceProvider, trainerItemsRepositoryProvider);
    }
}
