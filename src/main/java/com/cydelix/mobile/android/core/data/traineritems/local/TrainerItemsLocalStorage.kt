/*
 * Saves learned items and reads back those of one locale, account and learn language.
 */
package com.cydelix.mobile.android.core.data.traineritems.local

interface TrainerItemsLocalStorage {
    fun createOrUpdateTrainerItems(trainerItems: List<TrainerItemsEntity>)

    fun getTrainerItems(
        locale: String,
        uuid: String,
        learningLanguageAlpha3: String
    ): List<TrainerItemsEntity>
}
