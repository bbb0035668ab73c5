/*
 * Downloads remote media into local storage and fetches image license records over HTTP. get
 * builds the download URL from the descriptor and the config. When the response arrives, it asks
 * MediaStorage for a destination file chosen by media type and writes the body into that file. Any
 * exception thrown inside the map step deletes the file and reaches subscribers as the Single's
 * error. getImageLicense builds its URL from the config and the uuid, then takes the image out of
 * the returned record.
 */
package com.cydelix.mobile.android.media.service

import com.cydelix.mobile.android.media.api.MediaApiClient
import com.cydelix.mobile.android.commons.media.config.Config
import com.cydelix.mobile.android.audio.events.Image2
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import com.cydelix.mobile.android.audio.events.MediaType
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.media.io.writeTo
import com.cydelix.mobile.android.media.storage.MediaStorage
import io.reactivex.Single
import okhttp3.HttpUrl
import java.io.File
import java.io.IOException

class MediaServiceImpl(
    private val config: Config,
    private val mediaApiClient: MediaApiClient,
    private val mediaStorage: MediaStorage
) : MediaService {

    override fun get(mediaDescriptor: MediaDescriptor): Single<File> {
        return mediaApiClient
            .downloadMedia(mediaDescriptor.buildUrl(config))
            .map { responseBody ->
                val file = when (mediaDescriptor.mediaType) {
                    // The casts assume that mediaType matches the descriptor's class. If they do
                    // not match, a ClassCastException is thrown before any file is created, and it
                    // reaches subscribers as the Single's error.
                    MediaType.IMAGE -> mediaStorage.create(mediaDescriptor as ImageDescriptor)
                    MediaType.SOUND -> mediaStorage.create(mediaDescriptor as SoundDescriptor)
                }
                // The file is created before any bytes are written, so a failed write removes the
                // empty or partial file before the error is passed on.
                val bytesWritten = try {
                    responseBody.writeTo(file)
                } catch (e: Exception) {
                    file.delete()
                    throw e
                }

                // A partially written file is removed so it is not mistaken for a complete download.
                if (responseBody.contentLength() >= 0 && bytesWritten != responseBody.contentLength()) {
                    file.delete()
                    throw IOException("Unable to write entire response body to file")
                }

                file
            }
    }

    override fun getImageLicense(uuid: String): Single<Image2> {
        return mediaApiClient
            .getImageLicense(licenseUrl(uuid))
            .map { it.image }
    }

    private fun licenseUrl(uuid: String) =
        HttpUrl.Builder()
            .scheme(config.scheme)
            .host(config.imagesHost)
            .port(config.port)
            .addPathSegment(config.apiVersion)
            .addPathSegment(config.imagesPath)
            .addPathSegment("$uuid.json")
            .build()

}
