package com.cydelix.mobile.android.core.common.media.entities

/**
 * The cost of recognising [character] as [replacement].
 */
data class CharacterSubstitution(
        val character: Char? = null,
        val replacement: Char? = null,
        val cost: Double? = null
)
