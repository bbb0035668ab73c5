package com.cydelix.mobile.android.core.domain.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a boolean preference from the injected preference store.
 */
public final class FlagPreferenceFactory implements Factory {

    private final Provider<com.a.a.a.h> provider;

    public FlagPreferenceFactory(Provider<com.a.a.a.h> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public com.a.a.a.f<Boolean> resolve() {
        return resolveFrom(provider);
    }

    public static com.a.a.a.f<Boolean> resolveFrom(Provider<com.a.a.a.h> provider) {
        // A store is requested from the provider on each call.
        return provideValue(provider.get());
    }

    public static FlagPreferenceFactory create(Provider<com.a.a.a.h> provider) {
        return new FlagPreferenceFactory(provider);
    }

    /**
     * A null from the module fails here with NullPointerException.
     */
    public static com.a.a.a.f<Boolean> provideValue(com.a.a.a.h preferenceStore) {
        return Preconditions.checkNotNull(
                TrackingModule.createFirstLessonFlag(preferenceStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
