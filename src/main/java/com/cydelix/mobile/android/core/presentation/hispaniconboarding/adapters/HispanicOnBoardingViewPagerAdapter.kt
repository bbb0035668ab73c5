/*
 * Turns a list of onboarding page models into fragments for a view pager. The page list is the
 * items held by ListViewPagerAdapter. getItem looks a page up by position and picks a screen from
 * the page's concrete type.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapter
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingFinalPageModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingPageModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingFinalPageScreen
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens.HispanicOnboardingItemsListPageScreen

class HispanicOnBoardingViewPagerAdapter(fragment: FragmentManager)
    : ListViewPagerAdapter<HispanicOnboardingPageModel>(fragment) {

    override fun getItem(position: Int): Fragment {
        val page = items[position]

        // HispanicOnboardingPageModel is sealed, so this when expression needs no else branch, and
        // adding a subclass stops compilation until it gets a branch here. The items-list screen
        // receives its page model, while the final screen is built with no data.
        return when (page) {
            is HispanicOnboardingItemsListPageModel -> HispanicOnboardingItemsListPageScreen.newInstance(page)
            is HispanicOnboardingFinalPageModel -> HispanicOnboardingFinalPageScreen.newInstance()
        }
    }
}
