package com.cydelix.mobile.android.core.domain.utils

import android.content.Context
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.data.entities.Vocabulary
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ItemGroup
import com.cydelix.mobile.android.core.data.entities.lessonplayer.Trainer

/**
 * Extension function to obtain a list of MediaDescriptor containing all the media assets
 * (sounds and images) related to a vocabulary.
 */
fun Vocabulary.media(context: Context): Iterable<MediaDescriptor> =
    trainers
        .flatMap { it.media(context) }
        .toSet()

/**
 * Extension function to obtain the media descriptors of the image and sound assets of a Trainer
 */
fun Trainer.media(context: Context): Iterable<MediaDescriptor> =
    itemGroups
        .flatMap { it.media(context) }
        .toMutableSet()
        .plus(image?.id?.takeIf { it.isNotBlank() }?.run {
            // The tablet flag is read per descriptor, so the same uuid yields equal descriptors
            // within one call.
            ImageDescriptor.createHomeScreenBackgroundImage(this, context.isTablet())
        })
        .mapNotNull { it }
        .toSet()

/**
 * Extension function to obtain the media descriptors of the image and sound assets of the item group
 */
fun ItemGroup.media(context: Context): Iterable<MediaDescriptor> =
    items
        .flatMap { item ->
            listOf(
                item.sound?.id?.takeIf { it.isNotBlank() }?.run {
                    // Blank or missing uuids are skipped here, so no descriptor is built for an
                    // empty asset id.
                    SoundDescriptor(this)
                },
                item.image?.id?.takeIf { it.isNotBlank() }?.run {
                    // Item images and group images build the same kind of descriptor, so an image
                    // shared by both collapses to one entry in the set.
                    ImageDescriptor.createHomeScreenBackgroundImage(this, context.isTablet())
                }
            )
        }
        .toMutableSet()
        .plus(image?.id?.takeIf { it.isNotBlank() }?.run {
            // A null from a missing group image joins the set and is then dropped by mapNotNull.
            ImageDescriptor.createHomeScreenBackgroundImage(this, context.isTablet())
        })
        .mapNotNull { it }
        .toSet()
