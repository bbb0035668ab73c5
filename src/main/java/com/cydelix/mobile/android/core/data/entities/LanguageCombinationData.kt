/*
 * Lists language combinations under "language_combinations"; a missing key gives an empty list.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageCombinationData(

    @Json(name = "language_combinations")
    val languageCombinations: List<LanguageCombination> = emptyList()

)
