/*
 * Turns the OnboardingPageModel items held by the ListViewPagerAdapter base into
 * OnboardingPageScreen fragments for a view pager, one page per item.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.adapters

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapter
import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel
import com.cydelix.mobile.android.core.presentation.onboarding.screens.OnboardingPageScreen

class OnBoardingViewPagerAdapter(fragment: FragmentManager) :
        ListViewPagerAdapter<OnboardingPageModel>(fragment) {
    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment from the model at that position, and items is indexed
        // directly with no bounds check.
        return OnboardingPageScreen.newInstance(items[position])
    }
}
