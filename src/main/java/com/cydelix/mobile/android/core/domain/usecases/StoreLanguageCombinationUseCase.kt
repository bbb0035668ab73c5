package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import io.reactivex.Single

/**
 * Stores the language combination the user learns with.
 */
interface StoreLanguageCombinationUseCase {
    /**
     * The Single emits a LanguageCombination once storing is done.
     */
    fun store(languageCombination: LanguageCombination): Single<LanguageCombination>
}
