package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json

/**
 * What a finish or completion was recorded for.
 */
enum class LessonContextType {
    /**
     * The only context type; any other JSON value fails Moshi's enum parsing.
     */
    @Json(name = "lesson") LESSON
}
