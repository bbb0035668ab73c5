package com.cydelix.mobile.android.core.presentation.utils

/**
 * This interface provides abstraction over android system
 * resource IDs resolution
 */
interface ResourceProvider {

    fun string(id: Int): String
    fun interpolate(id: Int, vararg alpha3Codes: String): String
    fun plural(id: Int, quantity: Int, vararg args: Any): String
    /**
     * Names are resolved at runtime, so an unknown name gives 0 instead of failing.
     */
    fun drawableId(drawableName: String): Int
    fun stringId(stringName: String): Int
}
