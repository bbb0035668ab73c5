/*
 * A learn language with its unlock state and course overviews; id and name are required, the flag
 * defaults to false and overviews to empty.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearnLanguage(

    @Json(name = "id")
    val id: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "unlocked")
    val isUnlocked: Boolean = false,

    @Json(name = "course_overviews")
    val courseOverviews: List<CourseOverview> = emptyList()

)
