@file:JvmMultifileClass
@file:JvmName("ContextExtensionsKt")

package com.cydelix.mobile.android.core.domain.utils

import android.content.Context
import android.support.annotation.StringRes

/**
 * Parses a Long number from the string resource with the given ID.
 */
fun Context.getLong(@StringRes stringRes: Int): Long {
    // Throws NumberFormatException when the resource text is not a plain integer; whitespace is
    // not trimmed.
    return resources.getString(stringRes).toLong()
}
