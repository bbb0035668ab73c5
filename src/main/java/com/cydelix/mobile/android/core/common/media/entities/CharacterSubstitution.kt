package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonClass

/**
 * The cost of recognising [character] as [replacement].
 */
@JsonClass(generateAdapter = true)
data class CharacterSubstitution(
        val character: Char? = null,
        val replacement: Char? = null,
        val cost: Double? = null
)
