/*
 * Supplies a Preference<Long> that PreferenceAccessors.sessionCounter reads from
 * RxSharedPreferences. get calls provideInstance and then the static overload, which resolves the
 * preferences provider on every call. provideLong then wraps the accessor's result in a null
 * check.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LongPreferenceFactory implements Factory<Preference<Long>> {
    private final Provider<RxSharedPreferences> preferencesProvider;

    @Override
    public Preference<Long> get() {
        return provideInstance();
    }

    public LongPreferenceFactory(Provider<RxSharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public Preference<Long> provideInstance() {
        return provideInstance(preferencesProvider);
    }

    public static Preference<Long> provideInstance(Provider<RxSharedPreferences> preferencesProvider) {
        return provideLong(preferencesProvider.get());
    }

    public static LongPreferenceFactory create(Provider<RxSharedPreferences> preferencesProvider) {
        return new LongPreferenceFactory(preferencesProvider);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with the given message when the
     * accessor returns null, so consumers never receive a null preference.
     */
    public static Preference<Long> provideLong(RxSharedPreferences preferences) {
        return Preconditions.checkNotNull(PreferenceAccessors.sessionCounter(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
