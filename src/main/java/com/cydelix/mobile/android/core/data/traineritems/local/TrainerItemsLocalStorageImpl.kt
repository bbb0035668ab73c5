/*
 * Saves and reads trainer item entities through the DAO, dropping duplicate entries before a write
 * and passing the query keys straight through on reads.
 */
package com.cydelix.mobile.android.core.data.traineritems.local

class TrainerItemsLocalStorageImpl(
    private val trainerItemsDao: TrainerItemsDao
) : TrainerItemsLocalStorage {
    override fun createOrUpdateTrainerItems(trainerItems: List<TrainerItemsEntity>) {
        // distinct() compares entries with the entity's equals and keeps the first occurrence of
        // each in the original order.
        trainerItemsDao.createOrUpdateTrainerItems(trainerItems.distinct())
    }

    override fun getTrainerItems(
        locale: String,
        uuid: String,
        learningLanguageAlpha3: String
    ): List<TrainerItemsEntity> = trainerItemsDao.getTrainerItems(locale, uuid, learningLanguageAlpha3)
}
