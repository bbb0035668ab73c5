/*
 * A factory that exposes the onboarding pager adapter through the generic
 * ListViewPagerAdapterCreator<OnboardingPageModel> contract. Each create call builds a new
 * OnBoardingViewPagerAdapter bound to the FragmentManager it is given.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.adapters

import android.support.v4.app.FragmentManager

import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapterCreator
import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel

class OnboardingViewPagerAdapterCreator : ListViewPagerAdapterCreator<OnboardingPageModel> {
    override fun create(fragmentManager: FragmentManager): OnBoardingViewPagerAdapter {
        return OnBoardingViewPagerAdapter(fragmentManager)
    }
}
