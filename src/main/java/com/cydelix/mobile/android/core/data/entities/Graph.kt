package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The content graph of one learn language: its course overviews, their courses and lessons, and
 * when the content last changed on the backend.
 */
@JsonClass(generateAdapter = true)
data class Graph(

    @Json(name = "learn_language")
    val learnLanguage: LearnLanguage,

    @Json(name = "content_last_modified")
    val contentLastModified: Date? = null

) {
    /**
     * A graph holds exactly one learn language, so this is no search and never returns null.
     */
    fun findLearnLanguage(): LearnLanguage = learnLanguage

    /**
     * Null when no course overview has the given id or it holds no course with the given id.
     */
    fun findCourse(courseOverviewId: String, courseId: String): Course? =
        learnLanguage.courseOverviews
            .firstOrNull { it.id == courseOverviewId }
            ?.courses
            ?.firstOrNull { it.id == courseId }
}
