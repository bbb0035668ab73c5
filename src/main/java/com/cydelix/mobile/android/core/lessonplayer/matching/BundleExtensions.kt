package com.cydelix.mobile.android.core.lessonplayer.matching

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException

/**
 * Save an enum value to a [Bundle]. Enum values are stored as their ordinal. Null enum values
 * are stored as -1.
 *
 * @param key Enum key.
 * @param value Enum to set for the given key.
 *
 * @see Bundle.getEnum
 */
fun <T : Enum<T>> Bundle.putEnum(key: String, value: T?) {
    // -1 marks null, and also a value that was never stored, since getEnum reads -1 as its
    // fallback.
    putInt(key, value?.ordinal ?: -1)
}

/**
 * Retrieve an enum value from the [Bundle]. Enum values are stored as ints.
 *
 * @param key Enum key.
 * @param defaultValue Value returned if the stored int is missing or not a valid ordinal.
 * @param enumClass Runtime enum class.
 *
 * @see Bundle.putEnum
 */
fun <T : Enum<T>> Bundle.getEnum(
    key: String,
    defaultValue: T,
    enumClass: Class<T>
): T {
    // Any int outside the current ordinals, such as -1 or a stale ordinal after the enum shrank,
    // yields defaultValue.
    return getInt(key, -1)
        .takeIf { it in 0 until enumClass.enumConstants.size }
        ?.let { enumClass.enumConstants[it] } ?: defaultValue
}

/**
 * Save a JSON array to a [Bundle].
 *
 * @param key Json array key.
 * @param array Json array to set for the given key.
 *
 * @see Bundle.getJsonArray
 */
fun Bundle.putJsonArray(key: String, array: JSONArray?) {
    // Null stores a null string, which getJsonArray reads back as null.
    putString(key, array?.toString())
}

/**
 * Retrieve a JSON array value from the [Bundle]. Json values are stored as strings and parsed with JSONArray.
 *
 * @param key JSON Array key.
 *
 * @see Bundle.putJsonArray
 */
fun Bundle.getJsonArray(key: String): JSONArray? {
    // Missing keys and unparsable text both return null, so callers cannot tell them apart.
    return try {
        getString(key)
            ?.let(::JSONArray)
    } catch (e: JSONException) {
        null
    }
}
