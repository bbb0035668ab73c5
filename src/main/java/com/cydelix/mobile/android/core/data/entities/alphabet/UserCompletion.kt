package com.cydelix.mobile.android.core.data.entities.alphabet

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType

/**
 * A lesson the user completed, as a row of user_completions; isSyncedWithBackend turns true once
 * the backend has it.
 */
@Entity(tableName = "user_completions", primaryKeys = ["locale", "learn_language_alpha3", "uuid", "lesson_uuid"])
data class UserCompletion(

    @ColumnInfo(name = "locale")
    val locale: String,

    @ColumnInfo(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String,

    @ColumnInfo(name = "uuid")
    val uuid: String,

    @ColumnInfo(name = "course_uuid")
    val courseUuid: String,

    @ColumnInfo(name = "lesson_include_uuid")
    val lessonIncludeUuid: String,

    @ColumnInfo(name = "lesson_uuid")
    val lessonUuid: String,

    @ColumnInfo(name = "type")
    val type: LessonContextType,

    @ColumnInfo(name = "created_at")
    val createdAt: String,

    @ColumnInfo(name = "synced_with_backend")
    val isSyncedWithBackend: Boolean

)
