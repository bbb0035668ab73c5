/*
 * Replaces {…} placeholders in a string with language-specific string resources looked up by name.
 * A placeholder is matched against the text of resources langvar0, langvar1 and so on. The
 * matching index and the next argument then select resource langvar<index>_<language>. Arguments
 * are consumed in order.
 */
@file:JvmName("StringInterpolationKt")

package com.cydelix.mobile.android.core.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.support.annotation.StringRes
import java.util.Locale
import java.util.regex.Pattern

private val interpolation_pattern = Pattern.compile("\\{[^\\}]*\\}")

fun Context.interpolate(raw: String, vararg args: String): String {
    var out = raw
    val matcher = interpolation_pattern.matcher(raw)
    if (matcher != null) {
        var i = 0
        val replaced = mutableSetOf<String>()
        // The loop stops at the end of the text or when the arguments run out. Placeholders that
        // match no resource, or that were already seen, consume no argument, and replace rewrites
        // every occurrence of a placeholder.
        while (matcher.find() && i < args.size) {
            val stringToReplace = matcher.group()
            val index = langVarIndex(stringToReplace, this)
            if (isValidIndex(index) && replaced.add(stringToReplace)) {
                val languageName = langVar(this, index, args[i])

                out = out.replace(stringToReplace, languageName)
                i++
            }
        }
    }
    return out
}

fun Context.interpolateResource(@StringRes stringId: Int, vararg args: String): String = interpolate(getString(stringId), *args)

@SuppressLint("DiscouragedApi")
private fun stringId(context: Context, name: String): Int {
    return context.resources.getIdentifier(name, "string", context.packageName)
}

private fun langVar(context: Context, index: Int, language: String): String {
    return context.getString(stringId(context, "langvar" + index + "_" + language.normalizeLanguage()))
}

private fun String.normalizeLanguage(): String {
    // "qae", in any case, becomes "eng"; any other code is only lowercased.
    return (if (lowercase(Locale.ENGLISH) == "qae") null else lowercase(Locale.ENGLISH)) ?: "eng"
}

/**
 * Scans indices until getIdentifier returns 0 and returns the first index whose text equals the
 * placeholder, or -1 if none does.
 */
private fun langVarIndex(language: String, context: Context): Int {
    var i = 0
    while (isValidId(stringId(context, "langvar$i"))) {
        if (context.getString(stringId(context, "langvar$i")) == language) {
            return i
        }
        i++
    }
    return -1
}

private fun isValidId(id: Int): Boolean = id != 0

private fun isValidIndex(index: Int): Boolean = index >= 0
