package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonClass

/**
 * A recognised [expression] and what it stands for.
 */
@JsonClass(generateAdapter = true)
data class LookupTableEntry(
        val expression: String? = null,
        val replacement: String? = null
)
