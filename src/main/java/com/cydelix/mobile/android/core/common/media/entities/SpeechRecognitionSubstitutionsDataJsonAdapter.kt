/*
 * Wraps a SpeechRecognizerData under the single JSON key "speech_recognition_substitutions" and
 * stores it in the speechRecognizerData property. Reading and writing of the nested object are
 * handed to a nullable SpeechRecognizerData adapter looked up from Moshi. A missing key leaves the
 * default from SpeechRecognitionSubstitutionsData(), and an explicit null sets the property to
 * null.
 */
package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpeechRecognitionSubstitutionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<SpeechRecognitionSubstitutionsData>() {
    /**
     * The JSON name differs from the Kotlin property name, so renaming either side breaks the
     * mapping between them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("speech_recognition_substitutions")

    private val nullableSpeechRecognizerDataAdapter: JsonAdapter<SpeechRecognizerData?> =
            moshi.adapter<SpeechRecognizerData>(SpeechRecognizerData::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): SpeechRecognitionSubstitutionsData {
        var speechRecognitionSubstitutions: SpeechRecognizerData? = null
        reader.beginObject()
        // This flag separates an absent key from a present null, since both leave the local
        // variable null.
        var speechRecognitionSubstitutions_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    speechRecognitionSubstitutions = nullableSpeechRecognizerDataAdapter.fromJson(reader)
                    speechRecognitionSubstitutions_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SpeechRecognitionSubstitutionsData()
        // For input {} this returns the default instance unchanged. For input
        // {"speech_recognition_substitutions":null} the property becomes null.
        return result.copy(speechRecognizerData = if (speechRecognitionSubstitutions_set)
                speechRecognitionSubstitutions else result.speechRecognizerData)
    }

    override fun toJson(writer: JsonWriter, value: SpeechRecognitionSubstitutionsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses the same key name that fromJson matches, so the output can be read back.
        writer.name("speech_recognition_substitutions")
        nullableSpeechRecognizerDataAdapter.toJson(writer, value.speechRecognizerData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpeechRecognitionSubstitutionsData)"
}
