/*
 * Declares one factory that returns an ImageLoader for a uuid and a Context.
 */
package com.cydelix.mobile.android.core.lessonplayer.matching

import android.content.Context
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader

interface ImageLoaderProvider {
    fun createHomeScreenBackgroundImage(uuid: String, context: Context): ImageLoader
}
