/*
 * Speech recognizer tuning for one locale: character substitutions and a lookup table, each empty
 * when absent.
 */
package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpeechRecognizerData(
        val characterSubstitutions: List<CharacterSubstitution> = emptyList(),
        val lookupTable: List<LookupTableEntry> = emptyList()
)
