package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The lesson the user is at, with the course, include and language combination it was opened in.
 * DEFAULT and EMPTY hold empty ids and stand for no current lesson.
 */
@JsonClass(generateAdapter = true)
data class CurrentLesson(

    @Json(name = "course_overview_id")
    val courseOverviewId: String,

    @Json(name = "course_id")
    val courseId: String,

    @Json(name = "lesson_id")
    val lessonId: String,

    @Json(name = "lesson_include_id")
    val lessonIncludeId: String,

    @Json(name = "locale")
    val locale: String,

    @Json(name = "learn_language_alpha3")
    val learnLanguageAlpha3: String

) {
    companion object {
        @JvmField
        val DEFAULT = CurrentLesson("", "", "", "", "", "")

        /**
         * EMPTY is the very same object as DEFAULT. Any lesson whose six ids are all empty equals
         * both, so an empty-id lesson read from JSON counts as no lesson.
         */
        @JvmField
        val EMPTY = DEFAULT
    }
}
