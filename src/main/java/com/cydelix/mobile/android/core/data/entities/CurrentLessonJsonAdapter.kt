/*
 * Converts between a JSON object with six snake_case string keys and a CurrentLesson, in both
 * directions. fromJson streams through the object and keeps each value in a local variable, then
 * builds the CurrentLesson only after endObject, so keys may come in any order and unknown keys
 * are skipped. All six values are required and must be non-null strings. toJson writes them back
 * under the same keys in a fixed order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CurrentLessonJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentLesson>() {
  /**
   * The order of names here fixes the index that selectName returns, so the when branches 0 to 5
   * below must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("course_overview_id", "course_id",
      "lesson_id", "lesson_include_id", "locale", "learn_language_alpha3")

  /**
   * With nonNull, a JSON null becomes a JsonDataException instead of a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  public override fun fromJson(reader: JsonReader): CurrentLesson {
    // Each local stays null until its key is read. A key repeated in the input keeps its last
    // value.
    var courseOverviewId: String? = null
    var courseId: String? = null
    var lessonId: String? = null
    var lessonIncludeId: String? = null
    var locale: String? = null
    var learnLanguageAlpha3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options and does not consume it, which is why that
      // branch skips the name and then the value.
      when (reader.selectName(options)) {
        0 -> {
          courseOverviewId = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'courseOverviewId' was null at ${reader.path}")
        }
        1 -> {
          courseId = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'courseId' was null at ${reader.path}")
        }
        2 -> {
          lessonId = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'lessonId' was null at ${reader.path}")
        }
        3 -> {
          lessonIncludeId = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'lessonIncludeId' was null at ${reader.path}")
        }
        4 -> {
          locale = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'locale' was null at ${reader.path}")
        }
        5 -> {
          learnLanguageAlpha3 = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'learnLanguageAlpha3' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null means its key never appeared. For example, {"course_id":"x"}
    // alone fails at the first check, on courseOverviewId.
    return CurrentLesson(
        courseOverviewId = courseOverviewId ?: throw
            JsonDataException("Required property 'courseOverviewId' missing at ${reader.path}"),
        courseId = courseId ?: throw
            JsonDataException("Required property 'courseId' missing at ${reader.path}"),
        lessonId = lessonId ?: throw
            JsonDataException("Required property 'lessonId' missing at ${reader.path}"),
        lessonIncludeId = lessonIncludeId ?: throw
            JsonDataException("Required property 'lessonIncludeId' missing at ${reader.path}"),
        locale = locale ?: throw
            JsonDataException("Required property 'locale' missing at ${reader.path}"),
        learnLanguageAlpha3 = learnLanguageAlpha3 ?: throw
            JsonDataException("Required property 'learnLanguageAlpha3' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: CurrentLesson?) {
    if (value == null) {
      // Null is rejected instead of being written, so a caller that wants a JSON null must wrap
      // this adapter.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All six keys are written every time, in the same order as options.
    writer.name("course_overview_id")
    stringAdapter.toJson(writer, value.courseOverviewId)
    writer.name("course_id")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("lesson_id")
    stringAdapter.toJson(writer, value.lessonId)
    writer.name("lesson_include_id")
    stringAdapter.toJson(writer, value.lessonIncludeId)
    writer.name("locale")
    stringAdapter.toJson(writer, value.locale)
    writer.name("learn_language_alpha3")
    stringAdapter.toJson(writer, value.learnLanguageAlpha3)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CurrentLesson)"
}
