package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The course a user learns in now, with the overview it belongs to; both keys are required.
 */
@JsonClass(generateAdapter = true)
data class ActiveCourse(

    @Json(name = "id")
    val id: String,

    @Json(name = "course_overview")
    val activeCourseOverview: ActiveCourseOverview

)
