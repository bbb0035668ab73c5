/*
 * Declares the view-model contract for the onboarding's last page.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels

import com.cydelix.mobile.android.core.appbase.BaseViewModel

interface HispanicOnboardingFinalPageViewModel : BaseViewModel {

    fun goToCoursesOverview()

}
