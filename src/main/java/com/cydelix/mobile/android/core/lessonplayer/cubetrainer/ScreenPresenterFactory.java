/*
 * Supplies CubeSpeakTrainerViewModelImpl instances through Dagger's Factory interface. The factory
 * keeps five providers. On every get(), it asks each one for a value in order (presenter view,
 * image loader, language combination use case, language code mapper, config) and passes those
 * values to the view model's constructor. Nothing is cached, so two get() calls build two separate
 * view models.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer;

import com.cydelix.mobile.android.commons.media.config.Config;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<CubeSpeakTrainerViewModelImpl> {
    private final Provider<PlayerPresenterView> presenterProvider;
    private final Provider<ImageLoaderProvider> interactorProvider;
    private final Provider<LanguageCombinationUseCase> domainProvider;
    private final Provider<LanguageCodeMapper> repositoryProvider;
    /**
     * Supplies the Config value passed as the last constructor argument.
     */
    private final Provider<Config> analyticsProvider;

    public ScreenPresenterFactory(Provider<PlayerPresenterView> presenterProvider, Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider, Provider<Config> analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.interactorProvider = interactorProvider;
        this.domainProvider = domainProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public CubeSpeakTrainerViewModelImpl get() {
        // All five providers go through newInstance, so no dependency is fetched twice or cached
        // between calls.
        return newInstance(presenterProvider, interactorProvider, domainProvider, repositoryProvider, analyticsProvider);
    }

    public static CubeSpeakTrainerViewModelImpl newInstance(Provider<PlayerPresenterView> presenterProvider, Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider, Provider<Config> analyticsProvider) {
        // Java evaluates arguments left to right, so any side effect of presenterProvider.get()
        // happens before the other lookups. An exception from one provider stops the later ones
        // from being resolved.
        return new CubeSpeakTrainerViewModelImpl(presenterProvider.get(), interactorProvider.get(), domainProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }

    public static ScreenPresenterFactory create(Provider<PlayerPresenterView> presenterProvider, Provider<ImageLoaderProvider> interactorProvider, Provider<LanguageCombinationUseCase> domainProvider, Provider<LanguageCodeMapper> repositoryProvider, Provider<Config> analyticsProvider) {
        // Captures the providers without calling them; resolution waits until get().
        return new ScreenPresenterFactory(presenterProvider, interactorProvider, domainProvider, repositoryProvider, analyticsProvider);
    }
}
