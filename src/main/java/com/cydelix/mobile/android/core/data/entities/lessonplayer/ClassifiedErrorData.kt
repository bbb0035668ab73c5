/*
 * Lists typical mistakes under "classified_errors"; a missing key gives an empty list.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassifiedErrorData(

    @Json(name = "classified_errors")
    val classifiedErrors: List<ClassifiedError> = emptyList()

)
