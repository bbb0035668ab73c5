package com.cydelix.mobile.android.core.common.media.entities

import com.squareup.moshi.JsonClass

/**
 * The speech recognition substitutions of one locale.
 */
@JsonClass(generateAdapter = true)
data class SpeechRecognitionSubstitutionsData(
        val speechRecognizerData: SpeechRecognizerData? = null
)
