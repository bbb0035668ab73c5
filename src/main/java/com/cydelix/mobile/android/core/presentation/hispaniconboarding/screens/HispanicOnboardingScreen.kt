/*
 * Hosts the onboarding flow as a DataBindingBaseFragment. Once the binding exists, it passes three
 * values to the layout as binding variables: the view model, the child fragment manager and the
 * adapter creator class. Nothing here uses these values itself.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingBinding
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.adapters.HispanicOnboardingViewPagerAdapterCreator
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingViewModel
import com.cydelix.mobile.android.da.R

class HispanicOnboardingScreen : DataBindingBaseFragment<HispanicOnboardingBinding, HispanicOnboardingViewModel>() {

    override val screenName = "HispanicOnboardingScreen"

    companion object {
        fun newInstance() = HispanicOnboardingScreen()
    }

    override val layoutResource = R.layout.hispanic_onboarding_screen

    override fun onViewDataBindingCreated(binding: HispanicOnboardingBinding) {

        binding.setViewModel(viewModel)
        // This is the child fragment manager, not the activity's, so any fragments it manages are
        // nested in this screen and go away with it.
        binding.setFragmentManager(childFragmentManager)
        // This passes the Class object rather than an instance, so no adapter creator is built in
        // this fragment.
        binding.setPageClass(HispanicOnboardingViewPagerAdapterCreator::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
