/*
 * Looks up one media file in local storage when called, choosing the image or sound lookup by the
 * descriptor's media type. Anything the lookup throws propagates to the caller.
 */
package com.cydelix.mobile.android.commons.media.repositories

import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.MediaType
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.media.storage.MediaStorage
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Callable

internal class MediaFileCallable(private val mediaStorage: MediaStorage, private val mediaDescriptor: MediaDescriptor) : Callable<File> {

    @Throws(FileNotFoundException::class)
    override fun call(): File = loadFile()

    /**
     * Each branch casts, so the descriptor's mediaType must match its class or the cast throws.
     */
    private fun loadFile() = when (mediaDescriptor.mediaType) {
        MediaType.IMAGE -> mediaStorage[mediaDescriptor as ImageDescriptor]
        MediaType.SOUND -> mediaStorage[mediaDescriptor as SoundDescriptor]
    }
}
