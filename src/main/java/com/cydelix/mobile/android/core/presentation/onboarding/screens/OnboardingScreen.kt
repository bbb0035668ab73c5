/*
 * Hosts the onboarding view pager. layoutResource and screenName supply the layout and name the
 * DataBindingBaseFragment base needs. After the binding is created, the view model, the child
 * fragment manager and the adapter creator class are passed into it, so the layout gets everything
 * it needs to build its pages.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.screens

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.OnboardingScreenBinding
import com.cydelix.mobile.android.core.presentation.onboarding.adapters.OnboardingViewPagerAdapterCreator
import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.OnboardingViewModel
import com.cydelix.mobile.android.da.R

class OnboardingScreen : DataBindingBaseFragment<OnboardingScreenBinding, OnboardingViewModel>() {
    override val layoutResource: Int
        get() = R.layout.onboarding_screen

    override val screenName: String
        get() = "OnboardingScreen"

    override fun onViewDataBindingCreated(binding: OnboardingScreenBinding) {
        binding.setViewModel(viewModel)
        // The child fragment manager, not the activity's, ties the page fragments to this screen's
        // lifecycle.
        binding.setFragmentManager(childFragmentManager)
        // This passes a Class object, not an adapter or creator instance.
        binding.setPageClass(OnboardingViewPagerAdapterCreator::class.java)
    }

    companion object {

        @JvmStatic
        fun newInstance(): OnboardingScreen {
            return OnboardingScreen()
        }
    }
}
