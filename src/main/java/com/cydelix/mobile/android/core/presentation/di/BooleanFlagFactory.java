/*
 * Supplies a Preference<Boolean> that PreferenceAccessors.annoyingQuestionsAnswered reads from
 * RxSharedPreferences. get calls provideInstance and then the static overload, which resolves the
 * preferences provider on every call. provideFlag then wraps the accessor's result in a null
 * check.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BooleanFlagFactory implements Factory<Preference<Boolean>> {
    private final Provider<RxSharedPreferences> preferencesProvider;

    @Override
    public Preference<Boolean> get() {
        return provideInstance();
    }

    public BooleanFlagFactory(Provider<RxSharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public Preference<Boolean> provideInstance() {
        return provideInstance(preferencesProvider);
    }

    public static Preference<Boolean> provideInstance(Provider<RxSharedPreferences> preferencesProvider) {
        return provideFlag(preferencesProvider.get());
    }

    public static BooleanFlagFactory create(Provider<RxSharedPreferences> preferencesProvider) {
        return new BooleanFlagFactory(preferencesProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message when the
     * accessor returns null, so consumers never receive a null preference.
     */
    public static Preference<Boolean> provideFlag(RxSharedPreferences preferences) {
        return Preconditions.checkNotNull(PreferenceAccessors.annoyingQuestionsAnswered(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
