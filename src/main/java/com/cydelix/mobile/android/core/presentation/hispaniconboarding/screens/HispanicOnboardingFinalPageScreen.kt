/*
 * Defines the final onboarding page as a DataBindingBaseFragment that supplies its layout resource
 * and screen name and, once its binding is created, connects the layout's view model variable to
 * this fragment's viewModel.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingFinalPageBinding
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels.HispanicOnboardingFinalPageViewModel
import com.cydelix.mobile.android.da.R

class HispanicOnboardingFinalPageScreen : DataBindingBaseFragment<HispanicOnboardingFinalPageBinding, HispanicOnboardingFinalPageViewModel>() {

    override val screenName = "HispanicOnboardingFinalPageScreen"

    companion object {
        fun newInstance() = HispanicOnboardingFinalPageScreen()
    }

    override val layoutResource = R.layout.hispanic_onboarding_final_page_screen

    override fun onViewDataBindingCreated(binding: HispanicOnboardingFinalPageBinding) {

        // Until this is set, the layout's viewModel variable stays null, so its expressions have
        // no view model to read from.
        binding.setViewModel(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
