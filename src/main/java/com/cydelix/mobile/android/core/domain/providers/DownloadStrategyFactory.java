/*
 * Provides the stored download mode preference for dependency injection. On each resolve, both
 * providers are read and handed to ProviderHelpers.downloadStrategyPreference, which binds the
 * store and the converter to one key with an automatic Wi-Fi default. A null result is rejected
 * with NullPointerException. Nothing is cached, so every get builds a new Preference object over
 * the same stored key.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.domain.models.DownloadMode;
import com.cydelix.mobile.android.core.domain.converters.ContentDownloadStrategyPreferenceConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadStrategyFactory implements Factory {

    /**
     * Supplies the RxSharedPreferences store behind the preference. strategyProvider supplies the
     * converter that maps DownloadMode to and from its stored form.
     */
    private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferenceProvider;
    private final Provider<ContentDownloadStrategyPreferenceConverter> strategyProvider;

    public DownloadStrategyFactory(
            Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferenceProvider,
            Provider<ContentDownloadStrategyPreferenceConverter> strategyProvider) {
        this.preferenceProvider = preferenceProvider;
        this.strategyProvider = strategyProvider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public com.f2prateek.rx.preferences2.Preference<DownloadMode> resolve() {
        return resolveFrom(preferenceProvider, strategyProvider);
    }

    public static com.f2prateek.rx.preferences2.Preference<DownloadMode> resolveFrom(
            Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferenceProvider,
            Provider<ContentDownloadStrategyPreferenceConverter> strategyProvider) {
        return provideValue(preferenceProvider.get(), strategyProvider.get());
    }

    public static DownloadStrategyFactory create(
            Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> preferenceProvider,
            Provider<ContentDownloadStrategyPreferenceConverter> strategyProvider) {
        return new DownloadStrategyFactory(
                preferenceProvider,
                strategyProvider);
    }

    /**
     * This is static so the preference can be built directly from arguments that are already
     * resolved. It adds only the non-null check around the helper call.
     */
    public static com.f2prateek.rx.preferences2.Preference<DownloadMode> provideValue(
            com.f2prateek.rx.preferences2.RxSharedPreferences preference,
            ContentDownloadStrategyPreferenceConverter strategy) {
        return Preconditions.checkNotNull(
                ProviderHelpers.downloadStrategyPreference(preference, strategy),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
