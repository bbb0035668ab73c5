/*
 * Builds the query map for trainer item requests: a fixed sort, page and page size, plus a since
 * filter when one is given.
 */
package com.cydelix.mobile.android.core.data.utils

import com.cydelix.mobile.android.core.data.entities.SortOption

const val SORT_QUERY_PARAMETER_KEY = "sort"
const val PAGE_QUERY_PARAMETER_KEY = "page"
const val PER_PAGE_QUERY_PARAMETER_KEY = "per_page"
const val SINCE_QUERY_PARAMETER_KEY = "since"
const val DEFAULT_INITIAL_PAGE = "0"
const val DEFAULT_PER_PAGE = "2000"

/**
 * Example: since "" gives sort, page "0" and per_page "2000"; a non-blank since is added as a
 * fourth entry.
 */
fun getSinceQueryParameters(since: String): Map<String, String> {
    val parametersMap = mutableMapOf(
        SORT_QUERY_PARAMETER_KEY to SortOption.LAST_REVIEWED_AT.sort,
        PAGE_QUERY_PARAMETER_KEY to DEFAULT_INITIAL_PAGE,
        PER_PAGE_QUERY_PARAMETER_KEY to DEFAULT_PER_PAGE
    )

    // A whitespace-only value counts as blank and is left out.
    if (since.isNotBlank()) {
        parametersMap[SINCE_QUERY_PARAMETER_KEY] = since
    }

    return parametersMap
}
