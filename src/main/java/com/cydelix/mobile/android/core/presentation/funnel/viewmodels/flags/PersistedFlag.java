/*
 * Backs OneTimeFlag with an rx-preferences Boolean Preference and writes true on markSet.
 */
package com.cydelix.mobile.android.core.presentation.funnel.viewmodels.flags;

import com.f2prateek.rx.preferences2.Preference;

/**
 * Flag that reads/writes its value to a persisted store.
 */
public class PersistedFlag implements OneTimeFlag {
    private final Preference<Boolean> flag;

    PersistedFlag(Preference<Boolean> flag) {
        this.flag = flag;
    }

    @Override
    public boolean isSet() {
        // Preference.isSet reports whether any value is stored under the key, so a stored false
        // also counts as set.
        return flag.isSet();
    }

    @Override
    public void markSet() {
        flag.set(true);
    }
}
