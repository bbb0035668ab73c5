/*
 * Supplies CubeTrainerViewModelImpl instances through Dagger's Factory interface. The factory
 * holds three providers. Each call to get() resolves all three, in the order image loader,
 * language combination use case and language code mapper, and passes the results to a newly
 * constructed view model.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer;

import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemControllerFactory implements Factory<CubeTrainerViewModelImpl> {
    private final Provider<ImageLoaderProvider> interactorProvider;
    private final Provider<LanguageCombinationUseCase> domainProvider;
    private final Provider<LanguageCodeMapper> repositoryProvider;

    public ItemControllerFactory(Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        this.interactorProvider = interactorProvider;
        this.domainProvider = domainProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CubeTrainerViewModelImpl get() {
        // Delegates to the static newInstance, so an instance call and a direct static call build
        // the view model the same way.
        return newInstance(interactorProvider, domainProvider, repositoryProvider);
    }

    public static CubeTrainerViewModelImpl newInstance(Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        // The providers are resolved here, when the view model is built, not when the factory is
        // created. If a provider throws, construction stops before any view model exists.
        return new CubeTrainerViewModelImpl(interactorProvider.get(), domainProvider.get(), repositoryProvider.get());
    }

    public static ItemControllerFactory create(Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider) {
        // Only stores the providers; none of them is called until the first get().
        return new ItemControllerFactory(interactorProvider, domainProvider, repositoryProvider);
    }
}
