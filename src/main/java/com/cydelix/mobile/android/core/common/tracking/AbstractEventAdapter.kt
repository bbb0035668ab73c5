/*
 * Converts `Event` objects to and from flat JSON objects through Moshi. `fromJson` moves the
 * `name`, `event_uuid`, `version` and `created_at` keys into `Event` fields, keeps other string,
 * boolean and number values as the payload, and gives each new `Event` the adapter's `Clock`.
 * `toJson` spreads the payload back out at the top level, adds the fixed keys, and lets the
 * subclass hook `afterToJson` edit the map last.
 */
package com.cydelix.mobile.android.core.common.tracking

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

abstract class AbstractEventAdapter(
    private val clock: Clock
) {

    @FromJson
    fun fromJson(jsonReader: JsonReader): Event {
        var name: String? = null
        // Stays -1 when the JSON has no `version` key.
        var version = -1
        var createdAt: String? = null
        // A new uuid is made up front, so an event read from JSON without `event_uuid` still gets
        // one.
        var eventUuid: String = Event.generateEventUuid()
        jsonReader.isLenient = true
        val payloadMap = mutableMapOf<String, Any>()

        jsonReader.beginObject()

        while (jsonReader.hasNext()) {
            when (val nextKey = jsonReader.nextName()) {
                "name" -> name = jsonReader.nextString()
                "event_uuid" -> eventUuid = jsonReader.nextString()
                "version" -> version = jsonReader.nextInt()
                "created_at" -> createdAt = jsonReader.nextString()
                else -> {
                    val value = readValue(jsonReader)
                    // `readValue` returns null for objects, arrays and JSON null without consuming
                    // them, so `skipValue` consumes them here to keep the reader in step with the
                    // next name.
                    if (value != null) {
                        payloadMap[nextKey] = value
                    } else {
                        jsonReader.skipValue()
                    }
                }
            }
        }

        jsonReader.endObject()

        // `createdAt!!` and `name!!` throw `NullPointerException` when those keys were absent.
        return Event(
            clock,
            eventUuid = eventUuid,
            createdAt = createdAt!!,
            name = name!!,
            version = version,
            payload = payloadMap
        )
    }

    @ToJson
    fun toJson(event: Event): Map<String, Any> {
        val jsonMap = event.payload.toMutableMap()
        // A blank name or `createdAt` is left out. `version` is always written, and fixed keys
        // overwrite payload entries with the same name.
        event.name.takeIf { it.isNotBlank() }?.also { jsonMap["name"] = it }
        jsonMap["version"] = event.version
        event.createdAt.takeIf { it.isNotBlank() }?.also { jsonMap["created_at"] = it }
        // Runs after the fixed keys are set, so a subclass can add keys or replace them.
        afterToJson(jsonMap, event)
        return jsonMap
    }

    protected abstract fun afterToJson(map: MutableMap<String, Any>, event: Event)

    // Only strings, booleans and numbers are kept; anything else yields null.
    private fun readValue(jsonReader: JsonReader): Any? =
        when (jsonReader.peek()) {
            JsonReader.Token.STRING -> jsonReader.nextString()
            JsonReader.Token.BOOLEAN -> jsonReader.nextBoolean()
            JsonReader.Token.NUMBER -> readNumber(jsonReader)
            else -> null
        }

    // Parses the number as Int, then Long, then Double.
    private fun readNumber(jsonReader: JsonReader): Any? {
        // For example, "3000000000" is too big for Int and becomes Long 3000000000L, and "1.5"
        // becomes Double 1.5.
        val value: String = jsonReader.nextString()
        runCatching { value.toInt() }
            .onSuccess { return it }
        runCatching { value.toLong() }
            .onSuccess { return it }
        runCatching { value.toDouble() }
            .onSuccess { return it }
        return null
    }
}
