/*
 * Reads and writes ClassifiedError with Moshi as a flat JSON object of six snake_case keys, one
 * per constructor property. The JSON key "is" maps to the property having. fromJson fills one
 * nullable local per key while scanning, then builds the object and fails if any of the six is
 * missing. toJson writes all six keys in the same fixed order, so its output holds every required
 * key for fromJson. The int and string adapters are created once from the given Moshi instance and
 * shared by both directions.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassifiedErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ClassifiedError>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson; for example, "error_class" is 3 and "is" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "interaction_index",
        "trainer_item_uuid",
        "attempt_text",
        "error_class",
        "should",
        "is")

    /**
     * nonNull() rejects a JSON null for any field, so an explicit null fails as a
     * JsonDataException rather than counting as missing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(ClassifiedError)"

    override fun fromJson(reader: JsonReader): ClassifiedError {
        // Null here means "not seen yet"; after the loop, a null local means its key never
        // appeared.
        var interactionIndexValue: Int? = null
        var trainerItemUuidValue: String? = null
        var attemptTextValue: String? = null
        var errorClassValue: String? = null
        var shouldValue: String? = null
        var havingValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> interactionIndexValue = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'interactionIndex' was null at ${reader.path}")
                1 -> trainerItemUuidValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'trainerItemUuid' was null at ${reader.path}")
                2 -> attemptTextValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'attemptText' was null at ${reader.path}")
                3 -> errorClassValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'errorClass' was null at ${reader.path}")
                4 -> shouldValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'should' was null at ${reader.path}")
                // The JSON key "is" fills havingValue, because the property it feeds is named
                // having.
                5 -> havingValue = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'having' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Each required field is checked in turn, so an object lacking only "should" throws naming
        // 'should'. A key that appears twice keeps its last value.
        return ClassifiedError(
            interactionIndex = interactionIndexValue
                    ?: throw JsonDataException("Required property 'interactionIndex' missing at ${reader.path}"),
            trainerItemUuid = trainerItemUuidValue
                    ?: throw JsonDataException("Required property 'trainerItemUuid' missing at ${reader.path}"),
            attemptText = attemptTextValue
                    ?: throw JsonDataException("Required property 'attemptText' missing at ${reader.path}"),
            errorClass = errorClassValue
                    ?: throw JsonDataException("Required property 'errorClass' missing at ${reader.path}"),
            should = (shouldValue
                    ?: throw JsonDataException("Required property 'should' missing at ${reader.path}")),
            having = (havingValue
                    ?: throw JsonDataException("Required property 'having' missing at ${reader.path}"))
        )
    }

    override fun toJson(writer: JsonWriter, value: ClassifiedError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interaction_index")
        intAdapter.toJson(writer, value.interactionIndex)
        writer.name("trainer_item_uuid")
        stringAdapter.toJson(writer, value.trainerItemUuid)
        writer.name("attempt_text")
        stringAdapter.toJson(writer, value.attemptText)
        writer.name("error_class")
        stringAdapter.toJson(writer, value.errorClass)
        writer.name("should")
        stringAdapter.toJson(writer, value.should)
        // The property having is written under "is", matching index 5 in options so it reads back.
        writer.name("is")
        stringAdapter.toJson(writer, value.having)
        writer.endObject()
    }
}
