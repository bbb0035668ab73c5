/*
 * Wraps one learn language under "learn_language"; it is null when the key is missing.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LearnLanguageData(

    @Json(name = "learn_language")
    val learnLanguage: LearnLanguage? = null

)
