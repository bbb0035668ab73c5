/*
 * Shows a lesson's status by toggling four child views of one inflated layout: a locked icon, a
 * download icon, a progress bar and an animation view for the downloaded state. Each setAs method
 * makes its own view visible and sets the other three to GONE, so only one of them shows
 * afterwards. The last call wins, and no call order is required. Before the first call, visibility
 * is whatever the layout declares.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import kotlinx.android.extensions.LayoutContainer

class LessonItemListIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr), LayoutContainer {
    init {
        View.inflate(context, R.layout.lesson_item_list_icon, this)
    }

    fun setAsLocked() {
        // Views are looked up again on every call, and the safe calls skip any id the layout lacks
        // instead of throwing.
        findViewById<ImageView>(R.id.ic_locked)?.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ic_download)?.visibility = View.GONE
        findViewById<ProgressBar>(R.id.ic_downloading)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.ic_downloaded)?.visibility = View.GONE
    }

    fun setAsNotDownloaded() {
        findViewById<ImageView>(R.id.ic_locked)?.visibility = View.GONE
        findViewById<ImageView>(R.id.ic_download)?.visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.ic_downloading)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.ic_downloaded)?.visibility = View.GONE
    }

    fun setAsDownloading() {
        findViewById<ImageView>(R.id.ic_locked)?.visibility = View.GONE
        findViewById<ImageView>(R.id.ic_download)?.visibility = View.GONE
        findViewById<ProgressBar>(R.id.ic_downloading)?.visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.ic_downloaded)?.visibility = View.GONE
    }

    fun setAsDownloaded() {
        findViewById<ImageView>(R.id.ic_locked)?.visibility = View.GONE
        findViewById<ImageView>(R.id.ic_download)?.visibility = View.GONE
        findViewById<ProgressBar>(R.id.ic_downloading)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.ic_downloaded)?.visibility = View.VISIBLE
    }

    /**
     * Returning this makes LayoutContainer lookups resolve against this view's own hierarchy.
     */
    override val containerView: LessonItemListIconView
        get() = this
}
