/*
 * Data binding reads the ObservableFields, so setting a value updates the pager, the tabs or the
 * button label. The listener given to the ViewPager reports swipes back, and the two functions are
 * the screen's close and continue actions.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels

import android.databinding.ObservableField
import android.support.v4.view.ViewPager
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingPageModel

/**
 * The onboarding pager as hispanic_onboarding_screen binds it.
 */
interface HispanicOnboardingViewModel : BaseViewModel {

    val adapterData: ObservableField<List<HispanicOnboardingPageModel>>

    val selectedPage: ObservableField<Int>

    val selectedTab: ObservableField<Int>

    val continueButtonText: ObservableField<String>

    val onPageChangeListener: ViewPager.OnPageChangeListener

    fun onClose()

    fun goToNextPage()
}
