package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the boolean preference returned by
 * PreferenceAccessors.annoyingQuestionsAnswered.
 */
public final class BooleanFlagFactory implements Factory<f<Boolean>> {
    private final Provider<h> preferencesProvider;

    @Override
    public f<Boolean> get() {
        return provideInstance();
    }

    public BooleanFlagFactory(Provider<h> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public f<Boolean> provideInstance() {
        return provideInstance(preferencesProvider);
    }

    /**
     * The preferences provider is resolved on every call, so scoping is left to that provider.
     */
    public static f<Boolean> provideInstance(Provider<h> preferencesProvider) {
        return provideFlag(preferencesProvider.get());
    }

    public static BooleanFlagFactory create(Provider<h> preferencesProvider) {
        return new BooleanFlagFactory(preferencesProvider);
    }

    /**
     * Throws NullPointerException with the given message if the accessor returns null, since this
     * binding is not nullable.
     */
    public static f<Boolean> provideFlag(h preferences) {
        return Preconditions.checkNotNull(PreferenceAccessors.annoyingQuestionsAnswered(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
