/*
 * Reads and writes Events as a JSON object with one "events" array, handing the list itself to a
 * Moshi adapter for List<Event>. fromJson walks the object's keys, keeps the events list and skips
 * every other key with its value; toJson writes the single field back.
 */
package com.cydelix.mobile.android.core.common.tracking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EventsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Events>() {
    /**
     * selectName returns 0 for "events" and -1 for any other name.
     */
    private val options: Options = Options.of("events")
    /**
     * nonNull makes this list adapter throw on a JSON null instead of returning null.
     */
    private val listOfEventAdapter: JsonAdapter<List<Event>> =
        moshi.adapter<List<Event>>(
            Types.newParameterizedType(
                List::class.java,
                Event::class.java
            )
        ).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(Events)"
    override fun fromJson(reader: JsonReader): Events {
        var _reader = reader
        var eventsOfListOfEvent: List<Event>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    eventsOfListOfEvent =
                        listOfEventAdapter.fromJson(_reader)
                            ?: throw JsonDataException("Non-null value 'events' was null at ${_reader.path}")
                }
                -1 -> {
                    // Unknown keys are skipped along with their values so the reader stays
                    // positioned at the next name.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If the key never appeared, the default from Events() gives an empty list; if it appears
        // twice, the last value wins.
        return Events(
            events = eventsOfListOfEvent ?: Events().events
        )
    }

    override fun toJson(writer: JsonWriter, value: Events?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("events")
        listOfEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
