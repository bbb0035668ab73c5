package com.cydelix.mobile.android.core.data.entities.alphabet.converters

import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.InteractionTypeId
import com.cydelix.mobile.android.core.data.entities.Sound
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishType

/**
 * Stored in lower case. toLessonFinishType upper-cases before valueOf, so the two only round-trip
 * while constant names stay all upper case.
 */
fun toDbValue(lessonFinishType: LessonFinishType): String = lessonFinishType.name.toLowerCase()

fun toLessonFinishType(lessonFinishType: String?): LessonFinishType = lessonFinishType?.let {
    // valueOf throws IllegalArgumentException for any text that matches no constant.
    return@let LessonFinishType.valueOf(it.toUpperCase())
} ?: throw IllegalArgumentException("Cannot convert null to LessonFinishType")

/**
 * Stored by exact constant name with no case change, so renaming a constant breaks rows already
 * stored.
 */
fun toDbValue(reviewType: InteractionTypeId): String = reviewType.name

fun toInterationTypeId(interactionTypeId: String?): InteractionTypeId = interactionTypeId?.let {
    return@let InteractionTypeId.valueOf(it)
} ?: throw IllegalArgumentException("Cannot convert null to InteractionTypeId")

/**
 * A null id gives a null Image, never an exception.
 */
fun toImage(image: String?): Image? = image?.let {
    return@let Image(it)
}

fun toImageId(image: Image?): String? = image?.id

fun toSound(sound: String?): Sound? = sound?.let {
    Sound(it)
}

fun toSoundId(sound: Sound?): String? = sound?.id
