/*
 * Converts LookupTableEntry values to and from JSON objects with the keys "expression" and
 * "replacement", both read and written through one nullable String adapter from the supplied Moshi
 * instance. A key missing from the input keeps the value from a default-constructed
 * LookupTableEntry. A key present with null sets the field to null. Unknown keys are skipped.
 */
package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LookupTableEntryJsonAdapter(moshi: Moshi) : JsonAdapter<LookupTableEntry>() {
    /**
     * The branch indices in fromJson depend on this order: 0 is "expression" and 1 is
     * "replacement".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expression", "replacement")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java)
            .nullSafe()

    override fun fromJson(reader: JsonReader): LookupTableEntry {
        var expression: String? = null
        var replacement: String? = null
        reader.beginObject()
        // These flags record presence, so an explicit null is kept instead of being swapped for
        // the default.
        var expression_set = false
        var replacement_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expression = nullableStringAdapter.fromJson(reader)
                    expression_set = true
                }
                1 -> {
                    replacement = nullableStringAdapter.fromJson(reader)
                    replacement_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"replacement":"x"} keeps the default expression and sets replacement to "x",
        // while {"expression":null} sets expression to null.
        val result = LookupTableEntry()
        return result.copy(
                expression = if (expression_set) expression else result.expression,
                replacement = if (replacement_set) replacement else result.replacement
        )
    }

    override fun toJson(writer: JsonWriter, value: LookupTableEntry?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expression")
        // With a null field, whether the name appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.expression)
        writer.name("replacement")
        nullableStringAdapter.toJson(writer, value.replacement)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LookupTableEntry)"
}
