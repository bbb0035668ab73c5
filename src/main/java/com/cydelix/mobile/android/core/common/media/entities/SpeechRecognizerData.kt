package com.cydelix.mobile.android.core.common.media.entities

data class SpeechRecognizerData(
        val characterSubstitutions: List<CharacterSubstitution> = emptyList(),
        val lookupTable: List<LookupTableEntry> = emptyList()
)
