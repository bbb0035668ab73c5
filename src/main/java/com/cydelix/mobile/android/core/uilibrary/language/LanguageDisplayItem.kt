package com.cydelix.mobile.android.core.uilibrary.language

import android.support.annotation.DrawableRes
import java.util.Locale

/**
 * One language as a list or picker shows it: its locale, its name and its flag.
 */
data class LanguageDisplayItem(
    val locale: Locale,
    val name: String,
    @DrawableRes val flagResource: Int
)
