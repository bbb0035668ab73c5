package com.cydelix.mobile.android.core.lessonplayer.matching

import java.text.Normalizer

class InputNormalizer {
    private val whitespacePattern = "\\s+".toRegex()

    // Backticks and typographic single quotes (U+2018, U+2019) are treated as a plain
    // apostrophe (U+0027).
    private val singleQuotePattern = "[`\u2018\u2019]".toRegex()

    fun normalize(input: String): String {
        // Whitespace is collapsed before NFC so runs of spaces compare equal; quotes are mapped
        // after NFC, since composition leaves these three characters unchanged.
        return input.trim()
            .replace(whitespacePattern, " ")
            .normalizeNfc()
            .replace(singleQuotePattern, "'")
    }

    private fun String.normalizeNfc(): String {
        return Normalizer.normalize(this, Normalizer.Form.NFC)
    }
}
