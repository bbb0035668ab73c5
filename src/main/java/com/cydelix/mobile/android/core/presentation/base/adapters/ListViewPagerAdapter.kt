package com.cydelix.mobile.android.core.presentation.base.adapters

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * A pager with one page per item; subclasses build the page of an item in getItem.
 */
abstract class ListViewPagerAdapter<MODEL>(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    protected val items: MutableList<MODEL> = mutableListOf()

    /**
     * Replaces the whole list and then notifies the pager. The items are copied into the adapter's
     * own list, so later changes to the argument do not reach the pages.
     */
    fun setItems(items: List<MODEL>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = items.size
}
