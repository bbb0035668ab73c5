/*
 * Dagger factory for LanguageCombinationUseCaseImpl with a single LanguageCombinationSource
 * provider. Each get() resolves that provider once and wraps the result in a new use case, so no
 * instance is reused.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LanguageCombinationUseCaseFactory implements Factory<LanguageCombinationUseCaseImpl> {
    private final Provider<LanguageCombinationSource> languageCombinationSourceProvider;

    public LanguageCombinationUseCaseFactory(Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        this.languageCombinationSourceProvider = languageCombinationSourceProvider;
    }

    @Override
    public LanguageCombinationUseCaseImpl get() {
        return createInstance();
    }

    public LanguageCombinationUseCaseImpl createInstance() {
        return newInstance(this.languageCombinationSourceProvider);
    }

    public static LanguageCombinationUseCaseImpl newInstance(Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        // The provider is read here, at build time, rather than when the factory is constructed.
        // Each call yields a new use case around whatever the provider returns then.
        return new LanguageCombinationUseCaseImpl(languageCombinationSourceProvider.get());
    }

    public static LanguageCombinationUseCaseFactory create(Provider<LanguageCombinationSource> languageCombinationSourceProvider) {
        return new LanguageCombinationUseCaseFactory(languageCombinationSourceProvider);
    }
}
