/*
 * Declares how to fetch a media file and an image license record, each returned as a single-value
 * Rx stream.
 */
package com.cydelix.mobile.android.media.service

import com.cydelix.mobile.android.audio.events.Image2
import com.cydelix.mobile.android.audio.events.MediaDescriptor
import io.reactivex.Single
import java.io.File
import java.io.FileNotFoundException

interface MediaService {

    @Throws(FileNotFoundException::class)
    fun get(mediaDescriptor: MediaDescriptor): Single<File>

    fun getImageLicense(uuid: String): Single<Image2>
}
