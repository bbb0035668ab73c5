/*
 * Provides a boolean preference that TrackingModule.createFirstLessonFlag creates from the shared
 * preference store. get and resolve read the store from the provider each time and pass it through
 * provideValue. No value is cached, so each call yields a new Preference object.
 */
package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlagPreferenceFactory implements Factory {

    private final Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> provider;

    public FlagPreferenceFactory(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public com.f2prateek.rx.preferences2.Preference<Boolean> resolve() {
        return resolveFrom(provider);
    }

    public static com.f2prateek.rx.preferences2.Preference<Boolean> resolveFrom(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> provider) {
        return provideValue(provider.get());
    }

    public static FlagPreferenceFactory create(Provider<com.f2prateek.rx.preferences2.RxSharedPreferences> provider) {
        return new FlagPreferenceFactory(provider);
    }

    /**
     * A null return from the module becomes a NullPointerException carrying this message instead
     * of reaching the injection site.
     */
    public static com.f2prateek.rx.preferences2.Preference<Boolean> provideValue(com.f2prateek.rx.preferences2.RxSharedPreferences preferenceStore) {
        return Preconditions.checkNotNull(
                TrackingModule.createFirstLessonFlag(preferenceStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
