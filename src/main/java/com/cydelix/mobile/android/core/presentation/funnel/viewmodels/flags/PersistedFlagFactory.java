/*
 * Dagger-style factory that wraps the provided Boolean preference in a new PersistedFlag on each
 * call; get forwards to the typed provide.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags;

import com.f2prateek.rx.preferences2.Preference;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PersistedFlagFactory implements Factory {
    private final Provider<Preference<Boolean>> flagProvider;

    public PersistedFlagFactory(Provider<Preference<Boolean>> flagProvider) {
        this.flagProvider = flagProvider;
    }

    @Override public Object get() {
        return provide();
    }

    public PersistedFlag provide() {
        return newInstance(flagProvider);
    }

    public static PersistedFlagFactory create(Provider<Preference<Boolean>> flagProvider) {
        return new PersistedFlagFactory(flagProvider);
    }

    public static PersistedFlag newInstance(Provider<Preference<Boolean>> flagProvider) {
        // The provider is resolved on each call, and the flag's state lives in the preference
        // rather than in the new wrapper.
        return new PersistedFlag(flagProvider.get());
    }
}
