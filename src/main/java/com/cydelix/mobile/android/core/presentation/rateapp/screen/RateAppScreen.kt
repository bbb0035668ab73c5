/*
 * Defines the rate-app screen as a data-bound fragment that supplies its layout, toolbar and
 * bottom-bar settings to DataBindingBaseFragment and gives its RateAppViewModel to the binding. It
 * enables the up button, yet keeps the profile item selected in the bottom bar.
 */
package com.cydelix.mobile.android.core.presentation.rateapp.screen

import android.view.MenuItem
import android.view.View

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.RateAppBinding
import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel
import com.cydelix.mobile.android.da.R

class RateAppScreen: DataBindingBaseFragment<RateAppBinding, RateAppViewModel> () {

    companion object {
        /**
         * Lets Java callers use RateAppScreen.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = RateAppScreen()
    }

    override val screenName = "RateApp"

    override val layoutResource = R.layout.rate_app_screen

    override val toolbarId = R.id.rate_app_toolbar

    private val upButtonSupported: Boolean = true

    override val isUpButtonSupported
        get() = upButtonSupported

    override val bottomNavigationBarVisibility: Int = View.VISIBLE

    override val setBottomNavigationBarSelectedItem: Int = R.id.action_profile

    /**
     * Empty when no context is attached.
     */
    override val toolbarTitle
        get() = context?.getString(R.string.rate_app_toolbar_title) ?: ""

    override fun onViewDataBindingCreated(binding: RateAppBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * A null item yields false before the view model is asked, as does a missing view model.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = item?.let { viewModel?.onMenuItemSelected(it) } ?: false
}
