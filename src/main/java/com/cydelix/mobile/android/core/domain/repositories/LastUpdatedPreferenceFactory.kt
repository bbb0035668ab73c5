package com.cydelix.mobile.android.core.domain.repositories

import com.f2prateek.rx.preferences2.Preference

/**
 * Gives the preference that holds when the trainer items of one account, locale and learn
 * language were last fetched.
 */
interface LastUpdatedPreferenceFactory {
    /**
     * One preference for each account uuid, locale and learn language.
     */
    fun get(uuid: String, locale: String, learnLanguageAlpha3: String): Preference<String>
}
