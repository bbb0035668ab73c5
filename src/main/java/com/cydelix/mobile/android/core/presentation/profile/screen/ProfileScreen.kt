/*
 * Defines the profile tab as a data-bound fragment that supplies its layout, toolbar and
 * bottom-bar settings to DataBindingBaseFragment. Once the binding exists it receives the
 * ProfileViewModel, and options-menu taps go to that same view model.
 */
package com.cydelix.mobile.android.core.presentation.profile.screen

import android.view.MenuItem
import android.view.View

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.ProfileScreenBinding
import com.cydelix.mobile.android.core.presentation.profile.viewmodels.ProfileViewModel
import com.cydelix.mobile.android.da.R

class ProfileScreen: DataBindingBaseFragment<ProfileScreenBinding, ProfileViewModel> () {

    companion object {
        fun newInstance() = ProfileScreen()
    }

    override val bottomNavigationBarVisibility: Int = View.VISIBLE

    override val setBottomNavigationBarSelectedItem: Int = R.id.action_profile

    /**
     * Fixed at false and read only through isUpButtonSupported.
     */
    private val upButtonSupported = false
    override val isUpButtonSupported
        get() = upButtonSupported

    /**
     * Falls back to an empty title while the fragment has no context attached.
     */
    override val toolbarTitle
        get() = context?.getString(R.string.profile_screen_toolbar_title) ?: ""

    override val toolbarId = R.id.profile_screen_toolbar

    override val layoutResource = R.layout.profile_screen

    override val screenName = "Profile"

    override fun onViewDataBindingCreated(binding: ProfileScreenBinding) {
        binding.viewModel = viewModel
    }

    /**
     * Returns false when no view model is available or it yields null.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return viewModel?.onMenuItemSelected(item) ?: false
    }
}
