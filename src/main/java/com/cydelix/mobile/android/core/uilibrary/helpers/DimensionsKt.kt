/*
 * Converts a dp value to pixels for the given display metrics; for example, 8f at density 2 gives
 * 16f.
 */
package com.cydelix.mobile.android.core.uilibrary.helpers

import android.util.DisplayMetrics
import android.util.TypedValue

fun Float.toPx(displayMetrics: DisplayMetrics): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)
