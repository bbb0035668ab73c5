package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An error body of the backend. UNKNOWN stands for a response whose body held no error; EMPTY is a
 * fresh Error() with nothing set.
 */
@JsonClass(generateAdapter = true)
data class Error(

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "detail")
    val detail: String? = null,

    @Json(name = "messages")
    val messages: List<Message> = emptyList()

) {
    /**
     * The message the backend gave for the named field, or null when it gave none.
     */
    fun getFieldMessage(field: String): String? =
        messages.firstOrNull { it.attribute == field }?.message

    companion object {
        @JvmField
        val EMPTY = Error()

        /**
         * UNKNOWN equals EMPTY under ==, because both are Error() with every field at its default.
         * Only === tells the two apart.
         */
        @JvmField
        val UNKNOWN = Error()
    }
}
