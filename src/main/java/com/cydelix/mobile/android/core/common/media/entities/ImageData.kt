package com.cydelix.mobile.android.core.common.media.entities

import com.cydelix.mobile.android.audio.events.Image2

/**
 * Body of an image licence response.
 */
data class ImageData(
        val image: Image2
)
