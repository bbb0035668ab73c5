package com.cydelix.mobile.android.core.common.tracking

/**
 * A custom event as Mobile Engage takes it: a name and string attributes.
 */
data class EmarsysEvent(
    val name: String,
    val attributes: Map<String, String>
)
