/*
 * Converts SkuData to and from an object whose single "skus" key holds a list of Sku. The list
 * goes through a List<Sku> adapter built from the Moshi instance. Reading keeps the default list
 * when the key is absent and rejects a JSON null.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SkuDataJsonAdapter(moshi: Moshi) : JsonAdapter<SkuData>() {
    private val options = JsonReader.Options.of("skus")
    /**
     * newParameterizedType builds the List<Sku> type, so Moshi supplies a list adapter that reads
     * and writes each element as a Sku.
     */
    private val listOfSkuAdapter = moshi.adapter<List<Sku>>(Types.newParameterizedType(List::class.java,
        Sku::class.java)).nonNull()

    override fun fromJson(reader: JsonReader): SkuData = readSkuData(reader)

    override fun toJson(writer: JsonWriter, value: SkuData?) {
        writeSkuData(writer, value)
    }

    public fun readSkuData(reader: JsonReader): SkuData {
        var skus: List<Sku>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is an error here, unlike in SessionData, where it overrides the
                // default.
                0 -> skus = listOfSkuAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'skus' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key keeps the default list
        val result = SkuData()
        return result.copy(
                skus = skus ?: result.skus
        )
    }

    public fun writeSkuData(writer: JsonWriter, value: SkuData?) {
        // Only a non-null SkuData can be written; use nullSafe for a null one.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("skus")
        // The whole list is written as a JSON array, including when it is empty.
        listOfSkuAdapter.toJson(writer, value.skus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SkuData)" 
}
