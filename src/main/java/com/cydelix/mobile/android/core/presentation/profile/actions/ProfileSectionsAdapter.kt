/*
 * Supplies profile section rows to a RecyclerView through a data-binding base adapter, with each
 * row bound from one ProfileSectionItem held in data. Row taps go to a replaceable click callback.
 * setSelectedSection rebuilds the list so that one section type is marked selected, refreshes the
 * rows, then reports the matching item to the selection callback.
 */
package com.cydelix.mobile.android.core.presentation.profile.actions

import com.cydelix.mobile.android.core.presentation.databinding.ProfileItemBinding
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingRecyclerViewAdapter
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DatabindingViewHolder
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.SingleBindingDataProvider
import com.cydelix.mobile.android.core.uilibrary.helpers.notifyDataSetChanged
import com.cydelix.mobile.android.da.R

class ProfileSectionsAdapter :
        DatabindingRecyclerViewAdapter<ProfileSectionItem, ProfileItemBinding>(
                // 6 is the binding variable id the item is bound to
                SingleBindingDataProvider(6, R.layout.profile_section)
        ) {

    /**
     * Both callbacks default to no-op lambdas, so events that arrive before a listener is
     * registered do nothing.
     */
    private var itemClickedCallback: (ProfileSectionItem) -> Unit? = {}
    private var itemSelectedCallback: (ProfileSectionItem?) -> Unit? = {}

    var data: MutableList<ProfileSectionItem> by notifyDataSetChanged(mutableListOf())

    override fun get(position: Int): ProfileSectionItem {
        return data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onViewHolderBound(holder: DatabindingViewHolder<ProfileItemBinding>) {
        // The position is read when the tap happens, not captured at bind time, so the item looked
        // up matches the holder's current position.
        holder.itemView.setOnClickListener {
            itemClickedCallback(get(holder.adapterPosition))
        }
    }

    fun onItemClicked(block: ((ProfileSectionItem) -> Unit?)?) {
        // Passing null resets the callback to a no-op rather than keeping the previous one.
        itemClickedCallback = block ?: {}
    }

    fun onItemSelected(block: ((ProfileSectionItem?) -> Unit?)?) {
        itemSelectedCallback = block ?: {}
    }

    fun setSelectedSection(selectedSection: ProfileSectionType?) {
        // A null selection leaves the list untouched and fires no selection callback.
        if (selectedSection == null) return
        // Each item is copied, with selected set only where its type matches. For example, types
        // [A, B, C] with B selected give selected values [false, true, false].
        data = data.asSequence()
                .map { profileSectionItem ->
                    profileSectionItem.copy(selected = profileSectionItem.type == selectedSection)
                }
                .toMutableList()
        notifyDataSetChanged()
        // find returns the first matching item, or null when no item has that type; in that case
        // the callback receives null.
        itemSelectedCallback(data.find { it.type == selectedSection })
    }

}
