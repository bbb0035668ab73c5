/*
 * Holds one course overview parsed from JSON, along with lesson totals that are derived from its
 * nested courses when the object is constructed.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CourseOverview(
    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String = "",

    @Json(name = "description")
    val description: String = "",

    @Json(name = "unlocked")
    val isUnlocked: Boolean = false,

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "courses")
    val courses: List<Course> = emptyList(),
) {
    val numberOfLessons: Int = if(courses.isEmpty()) 0 else courses.sumOf { it.lessons.size }

    val numberOfCompletedLessons: Int = if(courses.isEmpty()) 0 else courses.sumOf { it.numberOfCompletedLessons }

    /**
     * This is a fraction, not a percent: 3 completed lessons out of 12 gives 0.25. It is computed
     * once at construction, so copy() recomputes it.
     */
    val percentageOfCompletedLessons: Float = numberOfCompletedLessons.toFloat() / numberOfLessons.toFloat()
}
