/*
 * A factory that gives callers which only know ListViewPagerAdapterCreator an onboarding pager
 * adapter bound to their FragmentManager.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters

import android.support.v4.app.FragmentManager
import com.cydelix.mobile.android.core.presentation.base.adapters.ListViewPagerAdapterCreator
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingPageModel

class HispanicOnboardingViewPagerAdapterCreator
    : ListViewPagerAdapterCreator<HispanicOnboardingPageModel> {

    // Each call builds a new adapter, and the manager is passed straight through.
    override fun create(fragmentManager: FragmentManager): HispanicOnBoardingViewPagerAdapter {
        return HispanicOnBoardingViewPagerAdapter(fragmentManager)
    }

}
