package com.cydelix.mobile.android.core.presentation.lessonlist.adapters

import android.widget.ImageView

/**
 * The lesson images of the list: a recycled row's image is kept as a thumbnail, so that the row
 * showing that lesson again gets it without a new load.
 */
interface LessonListImageCache {

    /**
     * Keeps the image the view shows now as the thumbnail of its lesson image.
     */
    fun storeThumbnail(view: ImageView)

    /**
     * Shows the thumbnail of the image in the view, or loads the image; a null id leaves the
     * fallback.
     */
    fun loadThumbnail(imageId: String?, view: ImageView)

    /**
     * Drops every kept thumbnail.
     */
    fun recycle()
}
