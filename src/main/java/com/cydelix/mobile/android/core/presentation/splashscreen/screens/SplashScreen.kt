/*
 * Splash screen fragment bound to SplashViewModel through the data-binding base class. newInstance
 * stores the logged-in flag in the fragment arguments, and once the binding exists that flag is
 * copied onto the view model.
 */
package com.cydelix.mobile.android.core.presentation.splashscreen.screens

import android.os.Bundle
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.GeneratedBindingBase
import com.cydelix.mobile.android.core.presentation.splashscreen.viewmodels.SplashViewModel
import com.cydelix.mobile.android.da.R

class SplashScreen : DataBindingBaseFragment<GeneratedBindingBase, SplashViewModel>() {

    override val screenName = "SplashScreen"
    override val layoutResource: Int = R.layout.splash_screen

    companion object {
        private const val HAS_FLAG_LOGGED_IN = "hasFlagLoggedIn"

        fun newInstance(hasFlagLoggedIn: Boolean) = SplashScreen().apply {
            arguments = Bundle().apply {
                putBoolean(HAS_FLAG_LOGGED_IN, hasFlagLoggedIn)
            }
        }
    }

    override fun onViewDataBindingCreated(binding: GeneratedBindingBase) {

        // Skipped when either the view model or the arguments are null; a missing key reads as
        // false.
        viewModel?.let { model ->
            arguments?.let {
                model.hasFlagLoggedIn = it.getBoolean(HAS_FLAG_LOGGED_IN)
            }
        }
    }
}
