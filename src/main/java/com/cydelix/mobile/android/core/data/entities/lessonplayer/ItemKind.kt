package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json

/**
 * What an item of a trainer holds: a word, a phrase or a task text.
 */
enum class ItemKind {
    /**
     * Wire values are lower-case; Item.type stays null when "type" is missing.
     */
    @Json(name = "none") NONE,
    @Json(name = "word") WORD,
    @Json(name = "phrase") PHRASE,
    @Json(name = "task") TASK
}
