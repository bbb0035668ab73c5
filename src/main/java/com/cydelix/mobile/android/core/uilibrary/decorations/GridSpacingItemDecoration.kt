package com.cydelix.mobile.android.core.uilibrary.decorations

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts [spacing] pixels between neighbouring columns of a grid of [columns] columns, and none at
 * its outer edges. Each item gives up the same width, so all columns stay equally wide.
 */
class GridSpacingItemDecoration(private val spacing: Int, private val columns: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return
        // columns must be above zero, or this division throws.
        val column = position % columns
        // Example: spacing 12 and columns 3 give left/right 0/8, 4/4 and 8/0. Each gap is 8+4 =
        // 12, and each item gives up 8.
        outRect.left = column * spacing / columns
        outRect.right = spacing - (column + 1) * spacing / columns
    }
}
