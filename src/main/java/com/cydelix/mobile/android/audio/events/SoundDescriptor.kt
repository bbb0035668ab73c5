/*
 * Describes one MP3 sound by its uuid: the file name it is stored under, the name of its copy
 * bundled with the app, and the url it is fetched from.
 */
package com.cydelix.mobile.android.audio.events

import com.cydelix.mobile.android.commons.media.config.Config
import okhttp3.HttpUrl

data class SoundDescriptor(override val uuid: String) : MediaDescriptor(uuid, MediaType.SOUND, MediaFileType.MP3) {

    override val fileName: String
        get() = "$uuid.${mediaFileType.fileType}"

    override val bundledContentFileName: String
        get() = "demo_$uuid.${mediaFileType.fileType}"

    override fun buildUrl(config: Config): HttpUrl {
        return HttpUrl.Builder()
            .scheme(config.scheme)
            .host(config.soundsHost)
            .port(config.port)
            .addPathSegment(config.apiVersion)
            .addPathSegment(config.soundsPath)
            .addPathSegment(fileName)
            .build()
    }
}
