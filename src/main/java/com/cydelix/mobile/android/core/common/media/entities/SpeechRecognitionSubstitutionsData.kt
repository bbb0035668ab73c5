package com.cydelix.mobile.android.core.common.media.entities

/**
 * The speech recognition substitutions of one locale.
 */
data class SpeechRecognitionSubstitutionsData(
        val speechRecognizerData: SpeechRecognizerData? = null
)
