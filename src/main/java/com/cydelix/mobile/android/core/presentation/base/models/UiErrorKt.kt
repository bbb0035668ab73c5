@file:JvmName("UiErrorKt")

package com.cydelix.mobile.android.core.presentation.base.models

import android.content.Context

/**
 * Simplify getting the actual displayed message in case we have
 * a literal message and e.g. string resource at the same time
 */
fun UiError.getDisplayMessage(context: Context): String {
    // A non-empty literal message wins over the string resource id.
    return when {
        this.message.isNotEmpty() -> this.message
        else -> context.getString(this.messageId)
    }
}
