/*
 * Extensions that give a ViewPager an adapter built through the app's Dagger component and filled
 * with items, replace its page listener, animate page changes, and select a TabLayout tab.
 */
package com.cydelix.mobile.android.core.presentation.base.adapters

import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.cydelix.mobile.android.core.appbase.component.obtainDaggerComponent
import com.cydelix.mobile.android.core.presentation.di.AppComponent

fun <MODEL> ViewPager.setupAdapter(items: List<MODEL>, fragmentManager: FragmentManager, adapterCreatorClass: Class<out ListViewPagerAdapterCreator<MODEL>>) {
    // If createFragment returns null, the pager's adapter becomes null and the items are not set.
    adapter = context.obtainDaggerComponent<AppComponent>().baseComponent.createFragment(adapterCreatorClass, fragmentManager)?.apply { setItems(items) }
}

fun ViewPager.setPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
    // Clearing first keeps this listener the only one attached.
    clearOnPageChangeListeners()
    addOnPageChangeListener(onPageChangeListener)
}

fun ViewPager.setSelectedPage(selectedPage: Int) {
    setCurrentItem(selectedPage, true)
}

fun TabLayout.selectTab(position: Int) {
    // An out-of-range position yields no tab, so nothing is selected.
    getTabAt(position)?.select()
}
