package com.cydelix.mobile.android.core.common.media.entities

/**
 * A recognised [expression] and what it stands for.
 */
data class LookupTableEntry(
        val expression: String? = null,
        val replacement: String? = null
)
