/*
 * Copies text to the Android system clipboard as a plain-text clip.
 */
package com.cydelix.mobile.android.core.presentation.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardImpl(private val context: Context) : Clipboard {

    override fun copy(value: String?) {
        // A null value is ignored, and the value also serves as the clip label.
        value?.let {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)
                ?.setPrimaryClip(ClipData.newPlainText(value, value))
        }
    }
}
