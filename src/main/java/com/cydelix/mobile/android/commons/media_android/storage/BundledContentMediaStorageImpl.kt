/*
 * Resolves a media descriptor to a local file. It first asks MediaStorage for an already stored
 * image or sound. If that throws FileNotFoundException, it copies the bundled asset named by the
 * descriptor into a newly created storage file and emits that file.
 */
package com.cydelix.mobile.android.commons.media_android.storage

import android.content.res.AssetManager
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.MediaType
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.media.io.writeTo
import com.cydelix.mobile.android.media.storage.BundledContentMediaStorage
import com.cydelix.mobile.android.media.storage.MediaStorage
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException

class BundledContentMediaStorageImpl(
        private val assetManager: AssetManager, private val mediaStorage: MediaStorage) : BundledContentMediaStorage {

    override fun get(descriptor: MediaDescriptor): Single<File> {
        // fromCallable defers the lookup and copy until subscription. Any other exception, such as
        // a missing asset from open, reaches subscribers as the Single's error.
        return Single.fromCallable {
            try {
                when (descriptor.mediaType) {
                    // These casts assume mediaType matches the descriptor's concrete class. A
                    // mismatch throws ClassCastException, which this catch does not handle.
                    MediaType.IMAGE -> mediaStorage.get(descriptor as ImageDescriptor)
                    MediaType.SOUND -> mediaStorage.get(descriptor as SoundDescriptor)
                }
            } catch (e: FileNotFoundException) {
                // Not stored yet: copy the bundled asset into a newly created storage file
                val stream = assetManager.open(descriptor.bundledContentFileName)
                val file = when (descriptor.mediaType) {
                    MediaType.IMAGE -> mediaStorage.create(descriptor as ImageDescriptor)
                    MediaType.SOUND -> mediaStorage.create(descriptor as SoundDescriptor)
                }
                stream.writeTo(file)
                file
            }
        }
    }
}
