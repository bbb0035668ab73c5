package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the active course endpoint; a missing "active_course" keeps an active course with empty
 * ids.
 */
@JsonClass(generateAdapter = true)
data class ActiveCourseData(

    @Json(name = "active_course")
    val activeCourse: ActiveCourse = ActiveCourse("", ActiveCourseOverview(""))

)
