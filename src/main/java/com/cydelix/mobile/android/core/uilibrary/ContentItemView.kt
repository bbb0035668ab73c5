/*
 * A CardView that inflates its layout into itself, keeps the child views found by id and writes
 * each setter straight to one of them. setExpanded changes the description's line limit and the
 * chevron's selected state together, so the two always match. Each card starts collapsed.
 */
package com.cydelix.mobile.android.core.uilibrary

import android.content.Context
import android.graphics.Bitmap
import android.support.annotation.DrawableRes
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Card of one content list entry: image, title, chevron, description, lesson counts and progress.
 * Collapsed, the description is cut after [COLLAPSED_DESCRIPTION_LINES] lines; expanded, it shows
 * in full.
 */
class ContentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    private val image: ImageView
    private val title: TextView
    private val chevron: ImageView
    private val description: TextView
    private val numberOfLessons: TextView
    private val numberOfCompletedLessons: TextView
    private val progress: ProgressBar

    init {
        // The layout is attached to this card, so the lookups below search it; each id must exist
        // in content_item_view, because the fields are non-null.
        View.inflate(context, R.layout.content_item_view, this)

        image = findViewById(R.id.content_item_image)
        title = findViewById(R.id.content_item_title)
        chevron = findViewById(R.id.content_item_chevron)
        description = findViewById(R.id.content_item_description)
        numberOfLessons = findViewById(R.id.content_item_number_of_lessons)
        numberOfCompletedLessons = findViewById(R.id.content_item_number_of_completed_lessons)
        progress = findViewById(R.id.content_item_progress)
        // Starts collapsed, so a long description shows two lines until it is expanded.
        setExpanded(false)
    }

    fun setTitle(text: String?) {
        title.text = text
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun setExpanded(expanded: Boolean) {
        // Int.MAX_VALUE lifts the limit, so the text shows in full.
        description.maxLines = if (expanded) Int.MAX_VALUE else COLLAPSED_DESCRIPTION_LINES
        // The selected state lets a state-based drawable on the chevron show the expanded look.
        chevron.isSelected = expanded
    }

    fun setChevronVisibility(visibility: Int) {
        chevron.visibility = visibility
    }

    fun setNumberOfLessons(text: String?) {
        numberOfLessons.text = text
    }

    fun setNumberOfCompletedLessons(text: String?) {
        numberOfCompletedLessons.text = text
    }

    /**
     * [fraction] runs from 0 (nothing done) to 1 (all done).
     */
    fun setProgress(fraction: Float) {
        // The fraction is scaled to the bar's max and truncated: with max 100, 0.256 gives 25;
        // values outside 0..1 are clamped by ProgressBar.
        progress.progress = (fraction * progress.max).toInt()
    }

    fun setImageResource(@DrawableRes resId: Int) {
        image.setImageResource(resId)
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        image.setImageBitmap(bitmap)
    }

    private companion object {
        const val COLLAPSED_DESCRIPTION_LINES = 2
    }
}
