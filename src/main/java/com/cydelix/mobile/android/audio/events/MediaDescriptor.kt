/*
 * Base type for downloadable media, where each subtype supplies its cache file name, bundled
 * fallback name and Config-based URL.
 */
package com.cydelix.mobile.android.audio.events

import com.cydelix.mobile.android.commons.media.config.Config
import okhttp3.HttpUrl

sealed class MediaDescriptor(open val uuid: String, open val mediaType: MediaType, open val mediaFileType: MediaFileType) {
    abstract val fileName: String
    abstract val bundledContentFileName: String

    abstract fun buildUrl(config: Config): HttpUrl
}
