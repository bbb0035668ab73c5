/*
 * Looks up a learner's input among classified errors using a collator, remembering the first match
 * so its error class and a "close" or "wrong" behaviour can be read afterwards.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError
import java.text.Collator

class ClassifiedErrorUtil(private val classifiedErrors: List<ClassifiedError>, private val collator: Collator) {

    // -1 is initial value
    private var foundIndex = -1

    fun findMatch(input: String): Boolean {
        foundIndex = classifiedErrors.indexOfFirst { ce -> collatorEquals(ce, input) }.takeIf { it >= 0 } ?: -1
        return (foundIndex > -1)
    }

    /**
     * Call only after findMatch returned true; with index -1 the list access throws.
     */
    fun getErrorClass(): String =
        classifiedErrors[foundIndex].errorClass

    fun getBehaviour(): String = if (getErrorClass().contains("close")) "close" else "wrong"

    private fun collatorEquals(error: ClassifiedError, other: String): Boolean {
        return collator.equals(error.attemptText, other)
    }
}
