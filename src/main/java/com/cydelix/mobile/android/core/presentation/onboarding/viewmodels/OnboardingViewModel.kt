/*
 * Declares what the onboarding screen binds. That is the page list, the selected page and the skip
 * button's visibility as observables, a listener that the pager reports swipes to, and the two
 * button handlers.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v4.view.ViewPager
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel

/**
 * The onboarding pager as onboarding_screen binds it.
 */
interface OnboardingViewModel : BaseViewModel {

    val itemsList: ObservableField<List<OnboardingPageModel>>

    val currentPosition: ObservableInt

    val skipVisibility: ObservableInt

    val onPageChangeListener: ViewPager.OnPageChangeListener

    fun onNextClicked()

    fun onSkipClicked()
}
