/*
 * Implements ResourceProvider on an Android Context. Strings and plurals come from the context's
 * resources, and name-to-id lookups use Resources.getIdentifier with the app's own package name.
 */
package com.cydelix.mobile.android.core.presentation.utils

import android.content.Context
import com.cydelix.mobile.android.core.common.util.interpolate

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    override fun drawableId(drawableName: String): Int {
        return getResourceId(context, drawableName, "drawable")
    }

    override fun stringId(stringName: String): Int {
        return getResourceId(context, stringName, "string")
    }

    override fun string(id: Int): String {
        return context.getString(id)
    }

    /**
     * Loads the template by id, then passes it and the codes to the shared interpolate extension.
     */
    override fun interpolate(id: Int, vararg alpha3Codes: String): String {
        return context.interpolate(string(id), *alpha3Codes)
    }

    override fun plural(id: Int, quantity: Int, vararg args: Any): String {
        return context.resources.getQuantityString(id, quantity, *args)
    }

    private fun getResourceId(context: Context, name: String, type: String): Int {
        // getIdentifier returns 0 when no resource with that name and type exists, so an unknown
        // name gives 0 rather than an exception.
        return context.resources.getIdentifier(name, type, context.packageName)
    }
}
