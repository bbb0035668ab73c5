package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the long preference returned by PreferenceAccessors.sessionCounter.
 */
public final class LongPreferenceFactory implements Factory<f<Long>> {
    private final Provider<h> preferencesProvider;

    @Override
    public f<Long> get() {
        return provideInstance();
    }

    public LongPreferenceFactory(Provider<h> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public f<Long> provideInstance() {
        return provideInstance(preferencesProvider);
    }

    public static f<Long> provideInstance(Provider<h> preferencesProvider) {
        return provideLong(preferencesProvider.get());
    }

    public static LongPreferenceFactory create(Provider<h> preferencesProvider) {
        return new LongPreferenceFactory(preferencesProvider);
    }

    /**
     * Throws NullPointerException if the accessor returns null, since this binding is not
     * nullable.
     */
    public static f<Long> provideLong(h preferences) {
        return Preconditions.checkNotNull(PreferenceAccessors.sessionCounter(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
