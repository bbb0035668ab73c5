package com.cydelix.mobile.android.core.presentation.onboarding.screens

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.AutomaticDownloadExplanationBinding
import com.cydelix.mobile.android.core.presentation.onboarding.viewmodels.AutomaticDownloadExplanationViewModel
import com.cydelix.mobile.android.da.R

/**
 * Explains the automatic download of lessons; its two buttons (not now, turn on in the settings)
 * are bound to the view model.
 */
class AutomaticDownloadExplanationScreen : DataBindingBaseFragment<AutomaticDownloadExplanationBinding, AutomaticDownloadExplanationViewModel>() {

    /**
     * explain_automatic_download has to declare a viewModel variable of this type for setViewModel
     * to exist.
     */
    override val layoutResource = R.layout.explain_automatic_download

    override val screenName = "AutomaticDownloadExplanationScreen"

    override fun onViewDataBindingCreated(binding: AutomaticDownloadExplanationBinding) {
        // The layout's two buttons get their listeners through the view model set here.
        binding.setViewModel(viewModel)
    }
}
