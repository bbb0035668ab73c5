package com.cydelix.mobile.android.core.presentation.di;

import com.a.a.a.f;
import com.a.a.a.h;

/**
 * Typed preference handles keyed by fixed strings; renaming a key loses values stored under the
 * old one.
 */
public abstract class PreferenceAccessors {
    static f<Integer> micGain(h preferenceStore) {
        // Mic gain defaults to 40 when nothing has been stored.
        return preferenceStore.a("mic_gain", 40);
    }

    static f<Boolean> annoyingQuestionsAnswered(h preferenceStore) {
        // Unlike the other two, no default is passed here.
        return preferenceStore.a("annoying_questions_answered");
    }

    static f<Long> sessionCounter(h preferenceStore) {
        // Starts at 0 on a fresh install; stored as a long.
        return preferenceStore.a("session_counter", 0L);
    }
}
