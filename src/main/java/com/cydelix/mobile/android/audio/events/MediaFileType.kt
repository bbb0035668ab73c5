package com.cydelix.mobile.android.audio.events

/**
 * File type of a media file; [fileType] is its file name extension.
 */
enum class MediaFileType(val fileType: String) {
    /**
     * Extensions carry no leading dot; callers add it, as SoundDescriptor does.
     */
    JPG("jpg"),
    MP3("mp3")
}
