/*
 * Describes one image by uuid, file type, resolution and variation, and derives from these a local
 * file name and a download URL built from a Config. The companion factories fix the type to JPG
 * and choose the resolution and variation from whether the device is a tablet.
 */
package com.cydelix.mobile.android.audio.events

import com.cydelix.mobile.android.commons.media.config.Config
import okhttp3.HttpUrl

data class ImageDescriptor(
    override val uuid: String,
    override val mediaFileType: MediaFileType,
    private val resolution: ImageResolution,
    private val variation: ImageVariation
) : MediaDescriptor(uuid, MediaType.IMAGE, mediaFileType) {
    /**
     * Recomputed on each access, giving the pattern {uuid}_{variation}_{resolution}.{fileType},
     * which ends the same way as the URL's last segment.
     */
    override val fileName: String
        get() = "${uuid}_${variation.variation}_${resolution.resolution}.${mediaFileType.fileType}"

    /**
     * Ignores the variant entirely and always uses the .jpg extension, so every variant of one
     * uuid shares this bundled name.
     */
    override val bundledContentFileName: String
        get() = "demo_$uuid.jpg"

    override fun buildUrl(config: Config): HttpUrl {
        // Produces the path
        // {apiVersion}/{imagesPath}/{uuid}/variations/{variation}/resolutions/{resolution}.{fileType},
        // and OkHttp percent-encodes each segment, so a "/" inside a value is escaped rather than
        // splitting it.
        return HttpUrl.Builder()
            .scheme(config.scheme)
            .host(config.imagesHost)
            .port(config.port)
            .addPathSegment(config.apiVersion)
            .addPathSegment(config.imagesPath)
            .addPathSegment(uuid)
            .addPathSegment("variations")
            .addPathSegment(variation.variation)
            .addPathSegment("resolutions")
            .addPathSegment("${resolution.resolution}.${mediaFileType.fileType}")
            .build()
    }

    companion object {
        /**
         * Lets Java callers write ImageDescriptor.createX(...) without going through Companion.
         */
        @JvmStatic
        fun createHomeScreenBackgroundImage(uuid: String, isTablet: Boolean): ImageDescriptor {
            return if (isTablet) {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.TABLET_NORMAL, ImageVariation.SQUARE)
            } else {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.PHONE_NORMAL, ImageVariation.SQUARE)
            }
        }

        @JvmStatic
        fun createLessonImage(uuid: String, isTablet: Boolean): ImageDescriptor {
            return if (isTablet) {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.TABLET_SMALL, ImageVariation.SQUARE)
            } else {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.PHONE_SMALL, ImageVariation.SQUARE)
            }
        }

        @JvmStatic
        fun createThumbnail(uuid: String, isTablet: Boolean): ImageDescriptor {
            // Unlike the other two factories, this one does not use SQUARE: tablets get LANDSCAPE
            // and phones get PORTRAIT.
            return if (isTablet) {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.TABLET_LANDSCAPE, ImageVariation.LANDSCAPE)
            } else {
                ImageDescriptor(uuid, MediaFileType.JPG, ImageResolution.PHONE_PORTRAIT, ImageVariation.PORTRAIT)
            }
        }
    }
}
