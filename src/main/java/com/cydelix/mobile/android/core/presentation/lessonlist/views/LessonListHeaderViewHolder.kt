/*
 * Fills a lesson-list header row from a LessonListHeaderViewModel: the download-all button text,
 * the collapsible course description, the download progress bar and the lesson count. The "more"
 * button's visibility depends on whether the description was cut off, which is only known after
 * layout, so bind registers a one-shot global layout listener that decides it. Clicks on the
 * description and on the "more" button share one listener, while the listener given through
 * setOnLongClickListener becomes the download-all button's click handler.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.views

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import com.cydelix.mobile.android.core.presentation.lessonlist.adapters.LessonListAdapterView
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListHeaderViewModel
import com.cydelix.mobile.android.da.R
import kotlinx.android.extensions.LayoutContainer

class LessonListHeaderViewHolder(itemView: View) : LessonListAdapterView.ItemViewHolder<LessonListHeaderViewModel>(itemView), LayoutContainer {

    override val containerView: View
        get() = itemView

    override fun bind(viewModel: LessonListHeaderViewModel): LessonListHeaderViewHolder = with(itemView) {
        findViewById<TextView>(R.id.lesson_list_download_all_button).apply {
            // A resource id of 0 means no text, and clearing it stops a recycled row from keeping
            // the previous text.
            viewModel.downloadButtonTextResId.takeIf { res -> res != 0 }?.let {
                setText(it)
            } ?: run { text = null }
        }

        findViewById<TextView>(R.id.lesson_list_course_description)?.apply {
            // Int.MAX_VALUE lifts the line limit when expanded; collapsed uses
            // descriptionMaxLines, which the factory sets to 3.
            maxLines = if (viewModel.isDescriptionCollapsed) viewModel.descriptionMaxLines else Int.MAX_VALUE
            text = viewModel.description
            visibility = if (viewModel.description.isBlank()) View.GONE else View.VISIBLE
        }


        val progress = viewModel.downloadProgress
        findViewById<ProgressBar>(R.id.lesson_list_download_progress_bar).apply {
            // A max of 0 hides the bar, e.g. current 2 with max 5 shows it at 2 of 5.
            visibility = if (progress.max > 0) View.VISIBLE else View.GONE
            max = progress.max
            this.progress = progress.current
        }

        findViewById<TextView>(R.id.lesson_list_course_description_more_button)?.apply {
            // After layout, the "more" button is shown only if the collapsed description got ellipsized
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call so it runs once per bind,
                    // since each bind adds a new one.
                    containerView.findViewById<TextView>(R.id.lesson_list_course_description_more_button)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val isEllipsized = containerView.findViewById<TextView>(R.id.lesson_list_course_description)?.run {
                        // A non-zero ellipsis count on the last laid-out line means the text was
                        // cut; a null layout counts as not ellipsized.
                        layout?.run { getEllipsisCount(lineCount - 1) != 0 }
                    } ?: false

                    containerView.findViewById<TextView>(R.id.lesson_list_course_description_more_button)?.visibility = when {
                        viewModel.description.isBlank() -> View.GONE
                        // An expanded description never needs the button, even if it would be
                        // long.
                        !viewModel.isDescriptionCollapsed || !isEllipsized -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            })
        }

        findViewById<TextView>(R.id.lesson_list_number_of_lessons).apply {
            text = context.getString(R.string.lesson_list_number_of_lessons, viewModel.numberOfLessons)
        }

        this@LessonListHeaderViewHolder
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        with(itemView) {
            findViewById<TextView>(R.id.lesson_list_course_description)?.setOnClickListener(listener)
            findViewById<TextView>(R.id.lesson_list_course_description_more_button)?.setOnClickListener(listener)
        }
    }

    /**
     * The listener becomes the download-all button's ordinary click handler.
     */
    override fun setOnLongClickListener(listener: View.OnClickListener?) {
        with(itemView) {
            findViewById<TextView>(R.id.lesson_list_download_all_button).setOnClickListener(listener)
        }
    }
}
