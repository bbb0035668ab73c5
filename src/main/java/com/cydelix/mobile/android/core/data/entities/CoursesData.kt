/*
 * Wraps a course under the JSON key "course"; when the key is missing it is Course().
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoursesData(

    @Json(name = "course")
    val course: Course = Course()

)
