/*
 * Chainable image request: set an optional fallback drawable, then deliver the image onto an
 * ImageView or ContentItemView.
 */
package com.cydelix.mobile.android.core.common.media.utils

import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.cydelix.mobile.android.core.uilibrary.ContentItemView

interface ImageLoader {
    fun withFallback(@DrawableRes fallback: Int): ImageLoader
    fun onto(view: ImageView?)
    fun onto(view: ContentItemView?)
}
