/*
 * Backs the language spinner with a list of display items: setItems swaps the whole list and
 * notifies observers so the spinner reads its count and rows again, and getView binds each row's
 * flag and name into a recycled or new item view.
 */
package com.cydelix.mobile.android.core.uilibrary.language

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.cydelix.mobile.android.core.uilibrary.LanguageItemView

/**
 * Adapter of a [com.cydelix.mobile.android.core.uilibrary.LanguagePickerView]: one
 * [LanguageItemView] per [LanguageDisplayItem].
 */
class LanguageAdapter : BaseAdapter() {
    private var items: List<LanguageDisplayItem> = emptyList()

    fun setItems(items: List<LanguageDisplayItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): LanguageDisplayItem = items[position]

    /**
     * Ids are only positions, so after setItems the same id can name another language.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only when it is a LanguageItemView; anything else is replaced
        // by a new one.
        val view = convertView as? LanguageItemView ?: LanguageItemView(parent.context)
        val item = items[position]
        view.setLanguageFlag(item.flagResource)
        view.setLanguageName(item.name)
        return view
    }
}
