/*
 * Extension helpers that put content lists and images into views. setData reuses or creates a
 * ContentListAdapter, gives it the items and click listeners, then sets it again on the list.
 * setDivider and setSpacing add item decorations, and setScrollPosition scrolls through the layout
 * manager. loadImage either clears the image or hands the descriptor to the Images loader.
 */
@file:JvmName("ViewExtensionsKt")

package com.cydelix.mobile.android.core.presentation.base.view

import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.presentation.base.adapters.ContentListAdapter
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel
import com.cydelix.mobile.android.core.uilibrary.ContentItemView
import com.cydelix.mobile.android.core.uilibrary.decorations.GridSpacingItemDecoration
import com.cydelix.mobile.android.core.uilibrary.decorations.VerticalSpacingItemDecoration
import com.cydelix.mobile.android.core.uilibrary.helpers.toPx

/*
 * This file holds view-related Kotlin extension methods
 */

fun ContentItemView.loadImage(imageLoader: Images, image: ImageDescriptor?) {
    if (image == null) {
        // Resource id 0 clears the previous image instead of leaving it shown.
        setImageResource(0)
    } else {
        imageLoader.load(image).onto(this)
    }
}

fun RecyclerView.setData(
    items: List<ContentListItemModel>?,
    descriptionClickListener: ((position: Int, item: ContentListItemModel, listView: ContentListAdapter) -> Unit)?,
    itemClickListener: ((position: Int, item: ContentListItemModel, listView: ContentListAdapter) -> Unit)?,
    imageLoader: Images
) {
    // A null list gives a null adapter, which detaches the list. An existing adapter of another
    // type also casts to null.
    val adapter = when {
        items == null -> null
        adapter == null -> ContentListAdapter(imageLoader)
        else -> adapter as? ContentListAdapter
    }
    adapter?.apply {
        // The !! holds because null items give a null adapter, so apply is skipped.
        setItems(items!!.toMutableList())
        setItemClickListener(itemClickListener)
        setDescriptionClickListener(descriptionClickListener)
    }
    setAdapter(adapter)
}

fun RecyclerView.setDivider(@DrawableRes drawableId: Int) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val divider = ContextCompat.getDrawable(context, drawableId)
    // If the drawable can't be loaded, the decoration keeps its default divider.
    divider?.let {
        dividerItemDecoration.setDrawable(divider)
    }
    addItemDecoration(dividerItemDecoration)
}

fun RecyclerView.setScrollPosition(adapterPosition: Int) {
    val layoutManager = this.layoutManager
    layoutManager?.scrollToPosition(adapterPosition)
}

fun RecyclerView.setSpacing(
    verticalSpacing: Float?,
    horizontalSpacing: Float?,
    columns: Int?
) {
    // A null side becomes 0 px, so a null vertical value still adds a zero-height decoration.
    val heightPx = verticalSpacing?.toPx(resources.displayMetrics)?.toInt() ?: 0
    val widthPx = horizontalSpacing?.toPx(resources.displayMetrics)?.toInt() ?: 0
    addItemDecoration(VerticalSpacingItemDecoration(heightPx))
    // Null columns default to 1. Each call adds new decorations, so calling this again stacks the
    // spacing.
    addItemDecoration(GridSpacingItemDecoration(widthPx, columns ?: 1))
}
