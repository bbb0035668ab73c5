package com.cydelix.mobile.android.core.uilibrary.language

/**
 * Each call returns a new adapter that has no items until setItems is called.
 */
object LanguageAdapterFactory {
    /**
     * A new, empty adapter for a language picker.
     */
    @JvmStatic
    fun create(): LanguageAdapter = LanguageAdapter()
}
