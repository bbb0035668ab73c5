package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json

/**
 * How much of the translation a trainer shows; UNSPECIFIED leaves it to the trainer.
 */
enum class TranslationVisibility {
    /**
     * JSON values are these lower-case names; unlisted values fail parsing.
     */
    @Json(name = "unspecified") UNSPECIFIED,
    @Json(name = "full") FULL,
    @Json(name = "partial") PARTIAL,
    @Json(name = "none") NONE
}
