package com.cydelix.mobile.android.core.domain.repositories.warmable

import io.reactivex.Completable

/**
 * A source that can load and store the user's data ahead of use.
 */
interface Warmable {
    /**
     * Arguments run locale, learn language, then the account uuid.
     */
    fun warmUp(locale: String, learnLanguageAlpha3: String, uuid: String): Completable
}
