/*
 * Computes each item's bottom offset from its adapter position and the item count of the
 * RecyclerView state.
 */
package com.cydelix.mobile.android.core.uilibrary.decorations

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Puts [spacing] pixels below every item but the last.
 */
class VerticalSpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 items, positions 0 and 1 get the gap and position 2 does not; a view that has no
        // adapter position gets no gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
