/*
 * Picks which language combination repository serves as the source, based on the selected base
 * language. resolve reads both repositories and the language string from their providers, and
 * ProviderHelpers.selectSource then chooses one. A null choice throws NullPointerException. Both
 * repositories are obtained on every call even though only one is returned, and nothing is cached.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.domain.repositories.BaseLanguageCombinationRepository;
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectedSourceFactory implements Factory {

    private final Provider<BaseLanguageCombinationRepository> primaryProvider;
    private final Provider<BaseLanguageCombinationRepository> fallbackProvider;
    /**
     * Supplies the base language code that decides the choice.
     */
    private final Provider<String> keyProvider;

    public SelectedSourceFactory(
            Provider<BaseLanguageCombinationRepository> primaryProvider,
            Provider<BaseLanguageCombinationRepository> fallbackProvider,
            Provider<String> keyProvider) {
        this.primaryProvider = primaryProvider;
        this.fallbackProvider = fallbackProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public LanguageCombinationSource resolve() {
        return resolveFrom(primaryProvider, fallbackProvider, keyProvider);
    }

    public static LanguageCombinationSource resolveFrom(
            Provider<BaseLanguageCombinationRepository> primaryProvider,
            Provider<BaseLanguageCombinationRepository> fallbackProvider,
            Provider<String> keyProvider) {
        return provideValue(
                primaryProvider.get(),
                fallbackProvider.get(),
                keyProvider.get());
    }

    public static SelectedSourceFactory create(
            Provider<BaseLanguageCombinationRepository> primaryProvider,
            Provider<BaseLanguageCombinationRepository> fallbackProvider,
            Provider<String> keyProvider) {
        return new SelectedSourceFactory(
                primaryProvider,
                fallbackProvider,
                keyProvider);
    }

    /**
     * The first repository goes to selectSource as its supported argument and the second as its
     * unsupported argument. So when LanguageCodes reports the language as supported, the fallback
     * repository is returned; for any other language, the primary one is returned.
     */
    public static LanguageCombinationSource provideValue(
            BaseLanguageCombinationRepository primary,
            BaseLanguageCombinationRepository fallback,
            String baseLanguage) {
        return Preconditions.checkNotNull(
                ProviderHelpers.selectSource(primary, fallback, baseLanguage),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
