package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.Sound
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of a trainer: its text in the display and the learn language, an optional info text,
 * image, sound and the role of its speaker in a dialog. An item without an info text or speaker
 * role has them empty, as the trainers and the mistakes' JSON read them.
 */
@JsonClass(generateAdapter = true)
data class Item(

    @Json(name = "id")
    val id: String,

    @Json(name = "display_language_text")
    val displayLanguageText: String? = null,

    @Json(name = "learn_language_text")
    val learnLanguageText: String? = null,

    @Json(name = "info_text")
    val infoText: String? = "",

    @Json(name = "image")
    val image: Image? = null,

    @Json(name = "sound")
    val sound: Sound? = null,

    @Json(name = "speaker_role")
    val speakerRole: String? = "",

    @Json(name = "type")
    val type: ItemKind? = null

)
