/*
 * Dagger factory that builds a LanguageRouter from a LanguageCombinationUseCase, a
 * LearnLanguagesSource and a LocaleProvider, each supplied through its own Provider. The providers
 * are stored, not resolved, at construction; every get or createRouter call resolves all three
 * afresh and passes them to a new LanguageRouter, so the router receives whatever instances the
 * providers hand out at that time.
 */
package com.cydelix.mobile.android.core.presentation.base.routing;

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider;
import com.cydelix.mobile.android.core.domain.repositories.LearnLanguagesSource;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LanguageRouterFactory implements Factory {
    /**
     * Held as providers so resolution is deferred until a router is built.
     */
    private final Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider;
    private final Provider<LearnLanguagesSource> learnLanguagesSourceProvider;
    private final Provider<LocaleProvider> localeProviderProvider;

    public LanguageRouterFactory(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                 Provider<LearnLanguagesSource> learnLanguagesSourceProvider,
                                 Provider<LocaleProvider> localeProviderProvider) {
        this.languageCombinationUseCaseProvider = languageCombinationUseCaseProvider;
        this.learnLanguagesSourceProvider = learnLanguagesSourceProvider;
        this.localeProviderProvider = localeProviderProvider;
    }

    @Override
    public Object get() {
        return createRouter();
    }

    public LanguageRouter createRouter() {
        return newRouter(languageCombinationUseCaseProvider, learnLanguagesSourceProvider, localeProviderProvider);
    }

    public static LanguageRouter newRouter(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                           Provider<LearnLanguagesSource> learnLanguagesSourceProvider,
                                           Provider<LocaleProvider> localeProviderProvider) {
        // Arguments are resolved in constructor order, use case, then languages source, then
        // locale provider; a provider that throws stops the router from being built.
        return new LanguageRouter(languageCombinationUseCaseProvider.get(), learnLanguagesSourceProvider.get(), localeProviderProvider.get());
    }

    public static LanguageRouterFactory create(Provider<LanguageCombinationUseCase> languageCombinationUseCaseProvider,
                                               Provider<LearnLanguagesSource> learnLanguagesSourceProvider,
                                               Provider<LocaleProvider> localeProviderProvider) {
        // Static entry point that only wraps the providers; nothing is resolved until get is
        // called.
        return new LanguageRouterFactory(languageCombinationUseCaseProvider, learnLanguagesSourceProvider, localeProviderProvider);
    }
}
