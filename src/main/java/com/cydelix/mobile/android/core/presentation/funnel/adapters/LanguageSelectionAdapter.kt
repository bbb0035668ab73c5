/*
 * Shows language display items in a RecyclerView through a data-binding base adapter and forwards
 * row clicks to an optional callback. setItems replaces the list, get and getItemCount read from
 * it, and each bound row gets a click handler that looks up its item when clicked.
 */
package com.cydelix.mobile.android.core.presentation.funnel.adapters

import android.support.v7.widget.RecyclerView
import com.cydelix.mobile.android.core.presentation.databinding.LanguageItemBinding
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingRecyclerViewAdapter
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingViewHolder
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.SingleBindingDataProvider
import com.cydelix.mobile.android.core.uilibrary.helpers.notifyDataSetChanged
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem
import com.cydelix.mobile.android.da.R

/**
 * List of languages to pick from, one learning_language_item row each; a click on a row passes
 * its language to the listener.
 */
class LanguageSelectionAdapter :
        DatabindingRecyclerViewAdapter<LanguageDisplayItem, LanguageItemBinding>(
                // 6 is the binding variable id of the row's languageItem
                SingleBindingDataProvider(6, R.layout.learning_language_item)
        ) {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private var data: List<LanguageDisplayItem> by notifyDataSetChanged(emptyList())
    private var listener: ((LanguageDisplayItem) -> Unit)? = null

    fun setItems(items: List<LanguageDisplayItem>) {
        data = items
    }

    fun setListener(listener: ((LanguageDisplayItem) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Positions outside 0 until data.size throw IndexOutOfBoundsException.
     */
    override fun get(position: Int): LanguageDisplayItem = data[position]

    override fun getItemCount(): Int = data.size

    override fun onViewHolderBound(holder: DatabindingViewHolder<LanguageItemBinding>) {
        // Both the listener and the position are read at click time, so a later setListener or a
        // moved row still routes correctly.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // Skips clicks on rows that were removed or whose position is pending a layout pass.
            if (position != RecyclerView.NO_POSITION) {
                listener?.invoke(data[position])
            }
        }
    }
}
