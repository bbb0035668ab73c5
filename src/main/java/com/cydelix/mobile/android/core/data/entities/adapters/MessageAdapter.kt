package com.cydelix.mobile.android.core.data.entities.adapters

import com.cydelix.mobile.android.core.data.entities.Message
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MessageAdapter {

    /**
     * Writes the single-string form, while fromJson also accepts the list form.
     */
    @ToJson
    fun toJson(message: Message): Map<String, Any> {
        // Null fields are left out, so the JSON has no key rather than a null value.
        return HashMap<String, Any>().apply {
            message.attribute?.let { attribute -> put("attribute", attribute) }
            message.message?.let { text -> put("message", text) }
        }
    }

    // "message" may arrive either as a single string or as a list whose first entry is used
    @FromJson
    fun fromJson(value: Map<String, Any>) = Message(
        attribute = value["attribute"] as String?,
        message = (value["message"]?.let { message -> when (message) {
            is List<*> -> message.firstOrNull() as? String
            else -> message as? String
        } })
    )
}
