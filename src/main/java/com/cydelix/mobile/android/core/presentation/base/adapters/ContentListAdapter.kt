/*
 * Backs a RecyclerView with a list of ContentListItemModel, which callers replace whole with
 * setItems or change one position at a time with updateItem, each followed by the matching notify
 * call. Click handlers are attached on each bind and look up the row position when clicked. They
 * then pass the position, the item and the adapter itself to the row or description listener, and
 * a null listener makes the click do nothing.
 */
package com.cydelix.mobile.android.core.presentation.base.adapters

import android.view.View
import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel
import com.cydelix.mobile.android.core.presentation.databinding.ContentItemBinding
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingRecyclerViewAdapter
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingViewHolder
import com.cydelix.mobile.android.da.R

/**
 * List of content items, each row a content_list_item_layout bound to its item and the image
 * loader. A click on a row, or on its description, is passed on with the row's position.
 */
class ContentListAdapter(imageLoader: Images) :
        DatabindingRecyclerViewAdapter<ContentListItemModel, ContentItemBinding>(ContentListItemBindingDataProvider(imageLoader)) {

    /**
     * setItems keeps the caller's list itself, so later changes made to it from outside show only
     * after a notify call.
     */
    private var items: MutableList<ContentListItemModel> = mutableListOf()
    private var itemClickListener: ((Int, ContentListItemModel, ContentListAdapter) -> Unit)? = null
    private var descriptionClickListener: ((Int, ContentListItemModel, ContentListAdapter) -> Unit)? = null

    fun setItems(items: MutableList<ContentListItemModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ((Int, ContentListItemModel, ContentListAdapter) -> Unit)?) {
        itemClickListener = listener
    }

    fun setDescriptionClickListener(listener: ((Int, ContentListItemModel, ContentListAdapter) -> Unit)?) {
        descriptionClickListener = listener
    }

    fun updateItem(item: ContentListItemModel, position: Int) {
        // The position must be inside the list, or set throws.
        items[position] = item
        notifyItemChanged(position)
    }

    override fun get(position: Int): ContentListItemModel = items[position]

    override fun getItemCount(): Int = items.size

    override fun onViewHolderBound(holder: DatabindingViewHolder<ContentItemBinding>) {
        // Handlers are set again on every bind, replacing those for the row's previous item. The
        // lambdas read the listener fields only when clicked, so a listener set after binding
        // still applies.
        holder.itemView.setOnClickListener { onClicked(holder, itemClickListener) }
        // The row layout must contain content_item_description, or this call fails.
        holder.itemView.findViewById<View>(R.id.content_item_description)
                .setOnClickListener { onClicked(holder, descriptionClickListener) }
    }

    private fun onClicked(holder: DatabindingViewHolder<ContentItemBinding>,
                          listener: ((Int, ContentListItemModel, ContentListAdapter) -> Unit)?) {
        // The position is read at click time, so a row moved since binding reports its current
        // index. NO_POSITION, meaning the holder maps to no item, drops the click.
        val position = holder.adapterPosition
        if (position != android.support.v7.widget.RecyclerView.NO_POSITION) {
            listener?.invoke(position, items[position], this)
        }
    }
}
