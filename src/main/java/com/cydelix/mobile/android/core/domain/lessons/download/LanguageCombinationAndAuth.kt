package com.cydelix.mobile.android.core.domain.lessons.download

import com.cydelix.mobile.android.core.data.entities.Auth
import com.cydelix.mobile.android.core.data.entities.LanguageCombination

/**
 * The current language combination together with the stored auth, for calls that need the
 * locale, the learn language and the user's uuid at once.
 */
data class LanguageCombinationAndAuth(
    val languageCombination: LanguageCombination,
    val auth: Auth
) {
    /**
     * These getters read the held objects on every call, so they always match languageCombination
     * and auth.
     */
    val locale: String
        get() = languageCombination.locale

    val learnLanguage: String
        get() = languageCombination.learnLanguageAlpha3

    val userId: String
        get() = auth.uuid
}
