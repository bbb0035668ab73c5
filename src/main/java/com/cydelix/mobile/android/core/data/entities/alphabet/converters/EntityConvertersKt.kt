/*
 * Converts enums and media wrappers to and from plain strings for storage, in pairs meant to be
 * inverses: enums go by constant name and Image and Sound go by their id. The enum readers throw
 * on null input, while the media converters pass null through in both directions.
 */
@file:JvmName("Converters")

package com.cydelix.mobile.android.core.data.entities.alphabet.converters

import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.Image
import com.cydelix.mobile.android.core.data.entities.Sound
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType

/**
 * Stored in lower case. stringToLessonContextType upper-cases before valueOf, so the two only
 * round-trip while constant names stay all upper case.
 */
fun lessonContextTypeToString(lessonFinishType: LessonContextType): String = lessonFinishType.name.lowercase()

fun stringToLessonContextType(lessonFinishType: String?): LessonContextType = lessonFinishType?.let {
    return@let LessonContextType.valueOf(it.uppercase())
} ?: throw IllegalArgumentException("Cannot convert null to LessonContextType")

fun exerciseTypeToString(reviewType: ExerciseType): String = reviewType.name

/**
 * The stored text is used exactly as written, with no change of case, so it must match a constant
 * name; valueOf throws IllegalArgumentException for any other text.
 */
fun stringToExerciseType(interactionTypeId: String?): ExerciseType = interactionTypeId?.let {
    return@let ExerciseType.valueOf(it)
} ?: throw IllegalArgumentException("Cannot convert null to ExerciseType")

fun toImage(image: String?): Image? = image?.let {
    return@let Image(it)
}

fun toImageId(image: Image?): String? = image?.id

fun toSound(sound: String?): Sound? = sound?.let {
    Sound(it)
}

fun toSoundId(sound: Sound?): String? = sound?.id
