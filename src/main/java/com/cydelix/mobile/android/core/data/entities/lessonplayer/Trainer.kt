package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A trainer represents a learning activity within a lesson.
 * @property type type of the trainer
 * @property description text which describes the activity
 * @property interaction interaction of the trainer
 * @property puzzleHelper whether the puzzle helper is used
 * @property dictate whether the trainer is dictated
 * @property translationVisibility the translation visibility of the trainer
 * @property itemGroups all item groups within the trainer
 */
@JsonClass(generateAdapter = true)
data class Trainer(
        @Json(name = "type")
        val type: TrainerType = TrainerType.NONE,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "interaction")
        val interaction: HintType? = null,
        @Json(name = "puzzle_helper")
        val puzzleHelper: Boolean = false,
        @Json(name = "dictate")
        val dictate: Boolean = false,
        @Json(name = "translation_visibility")
        val translationVisibility: TranslationVisibility? = null,
        @Json(name = "title")
        val title: String? = null,
        @Json(name = "image")
        val image: Image? = null,
        @Json(name = "item_groups")
        val itemGroups: List<ItemGroup> = emptyList()
)
