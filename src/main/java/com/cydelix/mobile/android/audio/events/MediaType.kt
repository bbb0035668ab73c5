/*
 * Whether a media file is an image or a sound.
 */
package com.cydelix.mobile.android.audio.events

enum class MediaType {
    IMAGE,
    SOUND
}
