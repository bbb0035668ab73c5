/*
 * Shows the funnel language selection layout in a data-bound fragment with its own toolbar and up
 * button and no bottom navigation bar, binding the view model into the layout and passing toolbar
 * menu selections to it.
 */
package com.cydelix.mobile.android.core.presentation.funnel.screens

import android.view.MenuItem
import android.view.View
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.LanguageSelectionBinding
import com.cydelix.mobile.android.core.presentation.funnel.viewmodels.FunnelLanguageSelectionViewModel
import com.cydelix.mobile.android.da.R

class FunnelLanguageSelectionScreen : DataBindingBaseFragment<LanguageSelectionBinding, FunnelLanguageSelectionViewModel>() {

    override val layoutResource = R.layout.funnel_language_selection

    override val screenName = "FunnelLanguageSelectionScreen"
    override val toolbarId = R.id.language_selection_toolbar
    /**
     * The title is a getter, so getString runs on each read and needs the fragment attached to a
     * context at that moment.
     */
    override val toolbarTitle get() = getString(R.string.funnel_language_selection_toolbar)
    override val isUpButtonSupported = true
    override val bottomNavigationBarVisibility = View.GONE

    override fun onViewDataBindingCreated(binding: LanguageSelectionBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * When there is no view model the item is reported as not handled by returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = viewModel?.onOptionsItemSelected(item) ?: false

    companion object {

        fun newInstance() = FunnelLanguageSelectionScreen()
    }
}
