package com.cydelix.mobile.android.core.lessonplayer.matching

import kotlin.math.max

@Suppress("NestedBlockDepth")
class LevenshteinUtils {
    fun normalizedLevenshteinDistance(
        levenshteinDistance: Double,
        a: String,
        b: String,
    ): Double = levenshteinDistance / max(a.length, b.length).toDouble()

    fun weightedLevenshteinDistance(
        s: String,
        t: String,
        costForSubstitution: (Char, Char) -> Double,
    ): Double {
        // Performance optimizations
        if (s == t) return 0.0
        // An empty side costs one insertion or deletion per character of the other, e.g. "" vs
        // "abc" is 3.0.
        if (s.isEmpty()) return t.length.toDouble()
        if (t.isEmpty()) return s.length.toDouble()

        // Create two work vectors of distances (i.e. edits)
        // initialize v0 (the previous row of distances)
        // this row is A[0][i]: edit distance for an empty s
        // the distance is just the number of characters to delete from t
        var v0 = DoubleArray(t.length + 1) { it.toDouble() }
        var v1 = DoubleArray(v0.size) { 0.0 }

        for (i in s.indices) {
            // calculate v1 (current row distances) from the previous row v0
            // first element of v1 is A[i + 1][0]
            //   edit distance is delete (i + 1) chars from s to match empty t
            v1[0] = (i + 1).toDouble()

            // use formula to fill in the rest of the row
            for (j in t.indices) {
                val cost = costForSubstitution(s[i], t[j])
                v1[j + 1] = minOf(
                    v1[j] + 1, // Cost of insertion
                    v0[j + 1] + 1, // Cost of removal
                    v0[j] + cost // Cost of substitution
                )
            }
            // copyInto returns v0, so v1 keeps its own buffer and the filled row becomes the
            // previous row for the next i.
            v0 = v1.copyInto(destination = v0)
        }
        // After the last row, v0[t.length] is the full distance, e.g. "cat" vs "cut" with a 1.0
        // substitution cost gives 1.0.
        return v0[t.length]
    }
}
