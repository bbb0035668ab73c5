/*
 * Loads images described by an ImageDescriptor and shows them on views. Each load call builds a
 * new ImageLoaderImpl, which fetches the file from MediaRepository and decodes it with
 * fileBitmapFunction on the io scheduler. The bitmap is delivered on the main thread. A blank uuid
 * or any error yields a null bitmap, which onto turns into the fallback drawable.
 */
package com.cydelix.mobile.android.core.common.media.utils

import android.content.Context
import android.graphics.Bitmap
import android.support.annotation.DrawableRes
import android.widget.ImageView
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.core.common.media.R
import com.cydelix.mobile.android.core.uilibrary.ContentItemView
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers.io
import java.io.File

class ImagesImpl(
    private val context: Context,
    private val mediaRepository: MediaRepository,
    private val fileBitmapFunction: Function<File, Bitmap>
) : Images {

    override fun load(imageDescriptor: ImageDescriptor): ImageLoader =
        ImageLoaderImpl(context, mediaRepository, fileBitmapFunction, imageDescriptor)
}

/**
 * Holds mutable per-request state; load always builds a new instance, so withFallback on one
 * request leaves other requests unaffected.
 */
private class ImageLoaderImpl(
    val context: Context,
    val mediaRepository: MediaRepository,
    val fileBitmapFunction: Function<File, Bitmap>,
    val imageDescriptor: ImageDescriptor,
    @DrawableRes var fallback: Int = R.drawable.fallback,
    var noFallback: Boolean = false
) : ImageLoader {

    /**
     * Changes this loader and returns it for chaining; call it before onto, since a blank uuid
     * reads fallback synchronously.
     */
    override fun withFallback(@DrawableRes fallback: Int): ImageLoader {
        this.fallback = fallback
        return this
    }

    override fun onto(view: ImageView?) {
        // A null view starts no fetch at all.
        if (view != null) {
            load { bitmap ->
                if (bitmap != null) {
                    view.setImageBitmap(bitmap)
                } else {
                    (if (noFallback) null else view)?.setImageResource(fallback)
                }
            }
        }
    }

    override fun onto(view: ContentItemView?) {
        if (view != null) {
            load { bitmap ->
                if (bitmap != null) {
                    view.setImageBitmap(bitmap)
                } else {
                    (if (noFallback) null else view)?.setImageResource(fallback)
                }
            }
        }
    }

    private fun load(callback: (Bitmap?) -> Unit) {
        // A blank uuid skips the repository. With noFallback true, neither a blank uuid nor an
        // error reaches the callback, so the view keeps its current image.
        if (imageDescriptor.uuid.isNotBlank()) {
            mediaRepository.get(imageDescriptor)
                .map(fileBitmapFunction)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(
                    callback,
                    Consumer { if (!noFallback) callback(null) }
                )
        } else if (!noFallback) {
            callback(null)
        }
    }
}
