/*
 * Fills a lesson row from a LessonListItemViewModel: the title, a thumbnail loaded through
 * LessonListImageCache, a completion overlay, and a status icon chosen from the lock state and
 * then the download state. Row taps go to the listener set on itemView. Download taps reach the
 * icon through a fixed wrapper listener that forwards to whatever listener setOnLongClickListener
 * last stored, so the order of bind and listener setup does not matter.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydelix.mobile.android.core.presentation.home.download.DownloadState
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListImageCache
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListItemViewModel
import com.cydelix.mobile.android.core.uilibrary.LessonItemListIconView
import com.cydelix.mobile.android.da.R
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.extensions.LayoutContainer

class LessonListItemViewHolder(
    itemView: View,
    private val images: LessonListImageCache
) : LessonListAdapterView.ItemViewHolder<LessonListItemViewModel>(itemView), LayoutContainer {

    override val containerView: View
        get() = itemView

    /**
     * Stays null until setOnLongClickListener is called; until then, taps on the icon do nothing.
     */
    private var onDownloadClickListener: View.OnClickListener? = null
    /**
     * Reads the field at click time, so a listener set after bind is still used.
     */
    private val onItemDownloadClickListener = View.OnClickListener {
        onDownloadClickListener?.onClick(it)
    }

    override fun bind(viewModel: LessonListItemViewModel): LessonListItemViewHolder = with(itemView) {
        findViewById<TextView>(R.id.lesson_list_item_lesson_title).apply {
            text = viewModel.title
        }

        findViewById<CircleImageView>(R.id.lesson_list_item_image).apply {
            // INVISIBLE keeps the thumbnail's space while the completion overlay is shown.
            visibility =
                if (viewModel.isCompleted) View.INVISIBLE
                else View.VISIBLE
            // Storing first keeps the previous row's image in the cache; loading then clears the
            // recycled view before it receives this row's image.
            images.storeThumbnail(this)
            images.loadThumbnail(viewModel.imageId, this)
        }

        findViewById<ImageView>(R.id.lesson_list_item_lesson_completed_overlay).apply {
            visibility =
                if (viewModel.isCompleted) View.VISIBLE
                else View.GONE
        }

        findViewById<LessonItemListIconView>(R.id.lesson_list_item_icon).apply {
            // Locked takes precedence over every download state; setOnClickListener makes a view
            // clickable even when given null, so setClickable(false) must follow it.
            if (viewModel.isLocked) {
                setOnClickListener(null)
                setClickable(false)
                setAsLocked()
            } else {
                when (viewModel.downloadState) {
                    // Both not-downloaded and downloading keep the icon tappable through the
                    // forwarding wrapper.
                    DownloadState.NOT_DOWNLOADED -> {
                        setAsNotDownloaded()
                        setOnClickListener(onItemDownloadClickListener)
                    }
                    DownloadState.DOWNLOADING -> {
                        setAsDownloading()
                        setOnClickListener(onItemDownloadClickListener)
                    }
                    else -> {
                        // Every other download state shows as downloaded and takes no taps.
                        setOnClickListener(null)
                        setClickable(false)
                        setAsDownloaded()
                    }
                }
            }
        }

        this@LessonListItemViewHolder
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: View.OnClickListener?) {
        // The listener is only stored here, and the icon's wrapper listener reads it when the icon
        // is tapped.
        this.onDownloadClickListener = listener
    }
}
