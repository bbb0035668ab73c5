package com.cydelix.mobile.android.core.data.entities

/**
 * Values of the "sort" query parameter of list requests.
 */
enum class SortOption(val sort: String) {
    /**
     * sort holds the exact string sent as the query value.
     */
    LAST_REVIEWED_AT("last_reviewed_at")
}
