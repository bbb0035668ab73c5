package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json

/**
 * How the learner answers in a trainer: by choosing, writing, speaking, sorting, or only being
 * shown the items.
 */
enum class HintType {
    @Json(name = "none") NONE,
    @Json(name = "choose") CHOOSE,
    @Json(name = "write") WRITE,
    @Json(name = "speak") SPEAK,
    @Json(name = "show") SHOW,
    @Json(name = "sort") SORT
}
