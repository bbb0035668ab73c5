package com.cydelix.mobile.android.commons.media.repositories

import io.reactivex.functions.Function

// Cuts a stored image file name at its first underscore.
internal object BaseNameMapper : Function<String, String> {

    override fun apply(s: String): String = extractBaseName(s)

    /**
     * For example "house_large.png" gives "house"; a name without an underscore makes indexOf
     * return -1 and substring throw.
     */
    internal fun extractBaseName(name: String): String = name.substring(0, name.indexOf('_'))
}
