/*
 * Collects the sound and image descriptors that a lesson payload refers to. The payload, exercise
 * and group functions each merge their children's media into a set. Each one also adds its own
 * image when its id is not blank, and context.isTablet() picks the image variant.
 */
@file:JvmName("TutorialMediaKt")

package com.cydelix.mobile.android.core.domain.utils

import android.content.Context
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.domain.models.LessonPayload

/**
 * Transformers to map a [LessonPayload] and its parts to the media objects they reference
 */
fun LessonPayload.media(context: Context): Iterable<MediaDescriptor> {
    // A set keeps descriptors that compare equal only once, even though the thumbnail is added
    // again for every page.
    val images = mutableSetOf<MediaDescriptor>()
    for (page in trainers) {
        images.addAll(page.media(context))
        // the thumbnail is only added while walking the pages, so a tutorial without pages gets none
        if (!imageUrl.isNullOrBlank()) {
            images.add(
                ImageDescriptor.createThumbnail(imageUrl, context.isTablet()))
        }
    }
    return images
}

fun Exercise.media(context: Context): Iterable<MediaDescriptor> {
    // An exercise's media is the union of its groups' media plus its own background image.
    val images = groups.flatMap { it.media(context) }.toMutableSet()
    if (!imageId.isNullOrBlank()) {
        images.add(ImageDescriptor.createHomeScreenBackgroundImage(imageId, context.isTablet()))
    }
    return images
}

fun ExerciseGroup.media(context: Context): Iterable<MediaDescriptor> {
    // Each item adds at most one sound and one image. A null or blank id yields null, and
    // listOfNotNull drops it.
    val images = items.flatMap {
        listOfNotNull(
            it.soundId?.takeIf { it.isNotBlank() }?.let {
                SoundDescriptor(it)
            },
            it.imageId?.takeIf { it.isNotBlank() }?.let {
                ImageDescriptor.createHomeScreenBackgroundImage(it, context.isTablet())
            }
        )
    }.toMutableSet()
    if (!imageId.isNullOrBlank()) {
        images.add(ImageDescriptor.createHomeScreenBackgroundImage(imageId, context.isTablet()))
    }
    return images
}
