/*
 * Maps four typed RxSharedPreferences entries to their keys and defaults. The methods are
 * package-private, so only code in this package, such as MicGainFactory, can call them.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public abstract class PreferenceAccessors {
    static Preference<Integer> micGain(RxSharedPreferences preferenceStore) {
        // Returns 40 when the key has never been written.
        return preferenceStore.getInteger("mic_gain", 40);
    }

    static Preference<Boolean> annoyingQuestionsAnswered(RxSharedPreferences preferenceStore) {
        // No default is given, so the library's boolean default, false, applies.
        return preferenceStore.getBoolean("annoying_questions_answered");
    }

    static Preference<Long> sessionCounter(RxSharedPreferences preferenceStore) {
        return preferenceStore.getLong("session_counter", 0L);
    }

    static Preference<Long> lastAppOpenTimeStamp(RxSharedPreferences preferenceStore) {
        // The time of the last start that reached home; 0 until one has.
        return preferenceStore.getLong("last_app_open_timestamp", 0L);
    }
}
