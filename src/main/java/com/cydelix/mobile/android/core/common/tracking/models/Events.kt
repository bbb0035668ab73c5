/*
 * Wraps a list of events for JSON and delegates Iterable to that list, so callers can loop over it
 * directly.
 */
package com.cydelix.mobile.android.core.common.tracking.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Events(
    @Json(name = "events") val events: List<Event> = emptyList()
) : Iterable<Event> by events {
    /**
     * Batches hold at most ten events: 25 events give batches of 10, 10 and 5, and an empty list
     * gives no batches.
     */
    fun chunkify() =
        events
            .chunked(10)
            .map(::Events)

    fun isEmpty() = events.isEmpty()
}
