/*
 * Declares a Warmable source of trainer items, emitted as lists for a given locale, uuid and
 * learnLanguageAlpha3.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.TrainerItem
import com.cydelix.mobile.android.core.domain.repositories.warmable.Warmable
import io.reactivex.Observable

interface TrainerItemsRepository : Warmable {
    fun getTrainerItemData(locale: String, uuid: String, learnLanguageAlpha3: String): Observable<List<TrainerItem>>
}
