package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.squareup.moshi.Json

/**
 * The kind of a trainer, which picks the screen that plays it. NONE is the value of a trainer whose
 * JSON names no type.
 */
enum class TrainerType {
    @Json(name = "none") NONE,
    @Json(name = "vocabulary") VOCABULARY,
    @Json(name = "vocabulary_2") VOCABULARY_2,
    @Json(name = "card") CARD,
    @Json(name = "flashcards") FLASHCARDS,
    @Json(name = "cube") CUBE,
    @Json(name = "matching") MATCHING,
    @Json(name = "memory") MEMORY,
    @Json(name = "groupsort") GROUPSORT,
    @Json(name = "sortlist") SORTLIST,
    @Json(name = "wordorder") WORDORDER,
    @Json(name = "sentencegap") SENTENCEGAP,
    @Json(name = "dictate") DICTATE,
    @Json(name = "textdictate") TEXTDICTATE,
    @Json(name = "dialog") DIALOG,
    @Json(name = "conjugation") CONJUGATION,
    @Json(name = "table") TABLE,
    @Json(name = "comprehension") COMPREHENSION,
    @Json(name = "writingexercise") WRITINGEXERCISE,
    @Json(name = "single_phrase_translation") SINGLE_PHRASE_TRANSLATION,
    @Json(name = "counter") COUNTER
}
