/*
 * Entry point that turns an ImageDescriptor into a chainable ImageLoader.
 */
package com.cydelix.mobile.android.core.common.media.utils

import com.cydelix.mobile.android.audio.events.ImageDescriptor

interface Images {
    fun load(imageDescriptor: ImageDescriptor): ImageLoader
}
