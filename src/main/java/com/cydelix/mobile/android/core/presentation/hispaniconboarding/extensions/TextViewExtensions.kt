/*
 * Puts a drawable on a TextView's left at its intrinsic size and clears the other three sides.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.extensions

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setLeadingDrawable(drawable: Drawable) {
    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}
