/*
 * Reads and stores a user's alphabet per locale, account and learn language.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable
import io.reactivex.Maybe
import io.reactivex.Single

interface UserAlphabetRepository : Warmable {
    fun get(locale: String, uuid: String, learnLanguageAlpha3: String): Maybe<Characters>

    /**
     * Note the argument order: uuid comes before learnLanguageAlpha3 here, unlike in warmUp.
     */
    fun update(locale: String, uuid: String, learnLanguageAlpha3: String, alphabet: Characters): Single<Characters>
}
