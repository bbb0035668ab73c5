/*
 * Attaches a new ProfileSectionsAdapter to a RecyclerView from a list and two listeners, then
 * applies the requested selection. Before the list is handed over, the divider of its last row is
 * hidden.
 */
@file:JvmName("ProfileSectionsAdapterKt")

package com.cydelix.mobile.android.core.presentation.profile.actions

import android.support.v7.widget.RecyclerView
import android.view.View

fun RecyclerView.setupProfileSectionsAdapter(items: List<ProfileSectionItem>?,
                                             clickListener: ((ProfileSectionItem) -> Unit?)?,
                                             selectionListener: ((ProfileSectionItem?) -> Unit?)?,
                                             selectedSection: ProfileSectionType?) {
    // Null items sets the adapter to null, so the safe cast below skips selection.
    adapter = items?.let {
        ProfileSectionsAdapter().apply {
            data = makeLastItemDividerGone(it)
            onItemClicked(clickListener)
            onItemSelected(selectionListener)
        }
    }
    (adapter as? ProfileSectionsAdapter)?.setSelectedSection(selectedSection)
}

private fun makeLastItemDividerGone(list: List<ProfileSectionItem>): MutableList<ProfileSectionItem> {
    val mutableList = list.toMutableList()
    // An empty list is returned unchanged, which avoids indexing at lastIndex -1.
    if (mutableList.isEmpty()) return mutableList
    // Only the final row loses its divider; with 3 items, index 2 gets View.GONE.
    mutableList[mutableList.lastIndex] = mutableList[mutableList.lastIndex]
            .copy(dividerVisibility = View.GONE)
    return mutableList
}
