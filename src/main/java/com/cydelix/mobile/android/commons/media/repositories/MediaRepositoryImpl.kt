/*
 * Serves media files from bundled content, local storage or the media service, and answers
 * existence, license and cleanup queries. Local storage work is wrapped so it runs on subscription
 * and its failures arrive as error signals.
 */
package com.cydelix.mobile.android.commons.media.repositories

import com.cydelix.mobile.android.audio.events.Image2
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.MediaType
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.media.service.MediaService
import com.cydelix.mobile.android.media.storage.BundledContentMediaStorage
import com.cydelix.mobile.android.media.storage.MediaStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

internal class MediaRepositoryImpl(private val bundledContentMediaStorage: BundledContentMediaStorage, private val mediaService: MediaService, private val mediaStorage: MediaStorage) : MediaRepository {

    // Bundled content first, then the local storage, then the media service.
    override fun get(mediaDescriptor: MediaDescriptor): Single<File> =
            bundledContentMediaStorage[mediaDescriptor]
                    .onErrorResumeNext(createFileSingle(mediaStorage, mediaDescriptor)
                            .onErrorResumeNext(mediaService.get(mediaDescriptor)))

    /**
     * Stored image names are cut before their first underscore and deduplicated, so "abc_1" and
     * "abc_2" cause a single license lookup for "abc". flatMap merges these lookups, so licenses
     * need not follow the order of the names.
     */
    override fun getAllImageLicenses(): Observable<Image2> {
        return Observable.fromIterable<String>(mediaStorage.getAllImageFileNames())
                .map(BaseNameMapper)
                .distinct()
                .flatMap({ mediaService.getImageLicense(it).toObservable() })
    }

    override fun exist(descriptors: Iterable<MediaDescriptor>): Single<Boolean> =
            Single.fromCallable({
                // Descriptors are split by media type so each group can be checked in one storage
                // call. The && skips the sound check when images are missing.
                val images = mutableListOf<ImageDescriptor>()
                val sounds = mutableListOf<SoundDescriptor>()
                for (descriptor in descriptors) {
                    when (descriptor.mediaType) {
                        MediaType.IMAGE -> images.add(descriptor as ImageDescriptor)
                        MediaType.SOUND -> sounds.add(descriptor as SoundDescriptor)
                    }
                }

                mediaStorage.doImagesExist(images) && mediaStorage.doSoundsExist(sounds)
            })

    override fun clean(): Completable =
            Completable.fromAction {
                // A false result from storage becomes an IllegalStateException, which the
                // Completable delivers as an error.
                if (!mediaStorage.clean()) {
                    throw IllegalStateException("Failed to cleanup the storage")
                }
            }

    private fun createFileSingle(storage: MediaStorage, mediaDescriptor: MediaDescriptor): Single<File> {
        // fromCallable defers the storage lookup to subscription, so in get this source is read
        // only after bundled content fails.
        return Single.fromCallable(MediaFileCallable(storage, mediaDescriptor))
    }
}
