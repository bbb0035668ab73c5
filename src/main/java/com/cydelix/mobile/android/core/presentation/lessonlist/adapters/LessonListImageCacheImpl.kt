package com.cydelix.mobile.android.core.presentation.lessonlist.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.domain.utils.isTablet
import com.cydelix.mobile.android.da.R

class LessonListImageCacheImpl(
    private val images: Images
) : LessonListImageCache {
    /**
     * Keys are image ids; values are drawables captured from views.
     */
    private val thumbnails = mutableMapOf<String, Drawable?>()

    // The view's tag holds the id of the image it currently shows.
    override fun storeThumbnail(view: ImageView) {
        if (view.tag == null) return
        val drawable = view.drawable
        val fallbackState = view.context.getDrawable(R.drawable.fallback)?.constantState
        if (drawable != null && fallbackState != null && drawable.constantState == fallbackState) return
        thumbnails[view.tag.toString()] = drawable
    }

    override fun loadThumbnail(imageId: String?, view: ImageView) {
        // Clearing the tag first keeps storeThumbnail from caching the fallback under the previous
        // image's id if this call returns early.
        view.tag = null
        view.setImageResource(R.drawable.fallback)
        if (imageId == null) return

        // A cached null counts as a miss, so the image is loaded again.
        val thumbnail = thumbnails[imageId]
        if (thumbnail != null) {
            view.setImageDrawable(thumbnail)
            view.tag = imageId
            return
        }

        val imageDescriptor = ImageDescriptor.createLessonImage(imageId, view.context.isTablet())
        images.load(imageDescriptor)
            .withFallback(R.drawable.fallback)
            .onto(view)

        // The tag is set right after starting the load, so a later storeThumbnail stores whatever
        // drawable the view holds then, unless it is still the placeholder.
        view.tag = imageId
    }

    override fun recycle() {
        this.thumbnails.clear()
    }
}
