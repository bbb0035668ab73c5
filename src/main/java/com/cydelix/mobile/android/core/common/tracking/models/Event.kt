/*
 * Holds one tracking event; only the payload map is non-transient, so serialization carries just
 * the payload. The put overloads skip absent values and return this for chaining.
 */
package com.cydelix.mobile.android.core.common.tracking.models

import com.cydelix.mobile.android.core.common.config.Clock
import java.util.UUID

data class Event @JvmOverloads constructor(
    @Transient val clock: Clock,
    @Transient val name: String = "",
    @Transient val version: Int = -1,
    val payload: MutableMap<String, Any> = mutableMapOf(),
    @Transient val eventUuid: String = generateEventUuid(),
    @Transient val createdAt: String = clock.timestamp()
) {
    /**
     * Same-named events stay distinct by uuid; clone keeps the uuid, so a clone shares this file
     * name.
     */
    val fileName: String
        get() = "tracker_${name}_$eventUuid"

    fun put(
        key: String,
        value: Int?
    ): Event {
        if (value != null) {
            payload[key] = value
        }
        return this
    }

    fun put(
        key: String,
        value: String?
    ): Event {
        // Null, empty and whitespace-only strings are skipped, so the key stays absent.
        if (!value.isNullOrBlank()) {
            payload[key] = value
        }
        return this
    }

    fun getString(key: String): String? = payload[key] as String?

    fun getInt(key: String): Int? = payload[key] as Int?

    fun clone(): Event = copy(payload = payload.toMutableMap())

    companion object {
        @JvmStatic
        fun generateEventUuid(): String = UUID.randomUUID().toString()
    }
}
