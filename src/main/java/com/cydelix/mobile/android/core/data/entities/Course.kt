package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A course of a course overview with its lessons in learning order.
 */
@JsonClass(generateAdapter = true)
data class Course(

    @Json(name = "id")
    val id: String = "",

    @Json(name = "title")
    val title: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "lessons")
    val lessons: List<Lesson> = emptyList()

) {
    /**
     * Computed once at construction, so copy() recounts it from the new lessons.
     */
    val numberOfCompletedLessons: Int = lessons.count { it.isCompleted }
}
