/*
 * Turns an identifier and a Context into a loaded home-screen background image by building an
 * ImageDescriptor and passing it to the injected Images loader.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching

import android.content.Context
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.domain.utils.isTablet

class ImageLoaderProviderImpl(private val images: Images) : ImageLoaderProvider {
    override fun createHomeScreenBackgroundImage(uuid: String, context: Context): ImageLoader {
        // The descriptor is also given whether the device counts as a tablet.
        val imageDescriptor =
            ImageDescriptor.createHomeScreenBackgroundImage(uuid, context.isTablet())
        return images.load(imageDescriptor)
    }
}
