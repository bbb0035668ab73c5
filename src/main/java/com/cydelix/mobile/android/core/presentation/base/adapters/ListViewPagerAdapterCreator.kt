package com.cydelix.mobile.android.core.presentation.base.adapters

import android.support.v4.app.FragmentManager

/**
 * Creates a [ListViewPagerAdapter] for the given fragment manager.
 */
interface ListViewPagerAdapterCreator<MODEL> {
    /**
     * Each call should return a fresh adapter tied to the given fragment manager.
     */
    fun create(fragmentManager: FragmentManager): ListViewPagerAdapter<MODEL>
}
