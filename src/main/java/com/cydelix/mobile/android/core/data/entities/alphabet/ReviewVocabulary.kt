package com.cydelix.mobile.android.core.data.entities.alphabet

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey
import com.cydelix.mobile.android.core.data.entities.ExerciseType

/**
 * A reviewed item waiting to be sent to the backend, as a row of review_vocabulary. internalId 0
 * means not stored yet; the database assigns it.
 */
@Entity(tableName = "review_vocabulary")
data class ReviewVocabulary(

    @ColumnInfo(name = "locale")
    val locale: String,

    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String,

    @ColumnInfo(name = "item_id")
    val itemId: String,

    @ColumnInfo(name = "interactionTypeId")
    val exerciseType: ExerciseType,

    @ColumnInfo(name = "mistakes")
    val mistakes: Int

) {
    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore it. A copy gets internalId
     * 0 again and inserts as a new row.
     */
    @PrimaryKey(autoGenerate = true)
    var internalId: Int = 0
}
