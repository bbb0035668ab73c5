/*
 * Declares copying of an optional text value to a clipboard.
 */
package com.cydelix.mobile.android.core.presentation.utils

interface Clipboard {

    fun copy(value: String?)
}
