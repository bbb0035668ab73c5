/*
 * Exercise kinds Moshi maps from lowercase JSON strings, including an explicit unknown value.
 */
package com.cydelix.mobile.android.core.data.entities;

import com.squareup.moshi.Json;

public enum ExerciseType {
    @Json(name = "write") WRITE,
    @Json(name = "flashcard") FLASHCARD,
    @Json(name = "speak") SPEAK,
    @Json(name = "unknown") UNKNOWN
}
