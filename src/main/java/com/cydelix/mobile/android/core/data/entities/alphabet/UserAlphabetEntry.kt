package com.cydelix.mobile.android.core.data.entities.alphabet

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity

/**
 * One character of a user's alphabet for a learn language, as a row of user_alphabet.
 */
@Entity(tableName = "user_alphabet", primaryKeys = ["uuid", "learn_language_alpha3", "character"])
data class UserAlphabetEntry(

    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String,

    @ColumnInfo(name = "character")
    val character: String

)
