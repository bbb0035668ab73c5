/*
 * Reads and writes ClassifiedErrorData with Moshi as a JSON object whose single key
 * "classified_errors" holds the classifiedErrors list. The list adapter is built once from the
 * Moshi instance passed in, and both directions share it. fromJson collects the field while
 * scanning the object, then copies it over a default instance. toJson writes the same key back.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClassifiedErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ClassifiedErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("classified_errors")

    /**
     * nonNull() makes a JSON null under the key fail instead of yielding an empty list, so a
     * present key must hold an array.
     */
    private val listOfClassifiedErrorAdapter:
            JsonAdapter<List<ClassifiedError>> =
        moshi.adapter<List<ClassifiedError>>(
            Types.newParameterizedType(
                List::class.java, ClassifiedError::class.java
            )
        ).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(ClassifiedErrorData)"

    override fun fromJson(reader: JsonReader): ClassifiedErrorData {
        var classifiedErrorsValue: List<ClassifiedError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "classified_errors" and -1 for any other key. Unknown keys
            // are skipped with their values, and if the key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> classifiedErrorsValue = listOfClassifiedErrorAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'classifiedErrors' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If the key is absent, the value stays null and copy keeps the default list; for example,
        // "{}" decodes to the same value as ClassifiedErrorData().
        val instance = ClassifiedErrorData()
        val copyResult = instance.copy(
            classifiedErrors = (classifiedErrorsValue ?: instance.classifiedErrors),
        )

        return copyResult
    }

    /**
     * A null value is rejected here; writing an absent value needs a nullSafe() wrapper around
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value: ClassifiedErrorData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classified_errors")
        listOfClassifiedErrorAdapter.toJson(writer, value.classifiedErrors)
        writer.endObject()
    }
}
