/*
 * Wraps one combination under "language_combination"; when missing it is
 * LanguageCombination.DEFAULT, with both strings empty.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageCombinationPayload(

    @Json(name = "language_combination")
    val languageCombination: LanguageCombination = LanguageCombination.DEFAULT

)
