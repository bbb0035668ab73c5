/*
 * Grades an answer against its target: a Levenshtein distance whose substitution cost comes from
 * the Collator maps to "correct", "close" or "wrong", with the near-miss threshold depending on
 * language and the puzzle-helper flag.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching

import java.text.Collator
import kotlin.math.abs

class LanguageSpecificDiscriminator(
    private val collator: Collator,
    private val isPuzzleHelper: Boolean,
) {
    private val levenshteinUtils = LevenshteinUtils()

    fun levenshteinDistance(input: String, target: String): Double =
        levenshteinUtils.weightedLevenshteinDistance(
            input,
            target
        ) { a, b -> collator.compare(a.toString(), b.toString()).costForSubstitution() }

    /**
     * Characters the Collator treats as equal cost 0; other pairs cost the absolute value of its
     * compare result.
     */
    private fun Int.costForSubstitution(): Double = abs(this).toDouble()

    fun determineBehaviour(levenshteinDistance: Double, learningLangAlpha2: String): String =
        when {
            levenshteinDistance == 0.0 -> "correct"
            // With the 1.2 threshold, English accepts a distance of 1.0, such as one insertion,
            // but a distance of 2.0 is "wrong".
            levenshteinDistance <= threshold(learningLangAlpha2) -> "close"
            else -> "wrong"
        }

    private fun threshold(learningLangAlpha2: String): Double {
        return when {
            // Only English outside the puzzle helper tolerates near misses.
            !isPuzzleHelper && learningLangAlpha2 == "en" -> 1.2
            else -> 0.0
        }
    }
}
