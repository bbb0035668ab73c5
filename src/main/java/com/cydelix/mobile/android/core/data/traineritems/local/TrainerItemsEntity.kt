package com.cydelix.mobile.android.core.data.traineritems.local

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Embedded
import android.arch.persistence.room.Entity
import com.cydelix.mobile.android.core.data.entities.TrainerItem

/**
 * A learned item of one account, locale and learn language, as a row of trainer_items; the item's
 * image and sound are stored by their ids.
 */
@Entity(tableName = "trainer_items", primaryKeys = ["id", "uuid", "locale", "learn_language_alpha3"])
data class TrainerItemsEntity(
    @ColumnInfo(name = "uuid")
    val uuid: String,
    @ColumnInfo(name = "locale")
    val locale: String,
    @ColumnInfo(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String,
    @Embedded
    val item: TrainerItem
)
