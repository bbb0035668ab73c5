/*
 * Shows the user's language list screen. It has its own toolbar with an up button and a title
 * taken from a string resource. The bottom navigation bar stays visible with the profile item
 * marked. Menu item taps go to the view model, which reports whether it handled them.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.screens

import android.view.MenuItem
import android.view.View
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesBinding
import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesViewModel
import com.cydelix.mobile.android.da.R

class MyLanguagesScreen : DataBindingBaseFragment<MyLanguagesBinding, MyLanguagesViewModel>() {

    override val layoutResource: Int = R.layout.my_languages
    override val toolbarId = R.id.my_languages_toolbar
    override val screenName: String
        get() = "MyLanguagesScreen"
    override val isUpButtonSupported = true

    override fun onViewDataBindingCreated(binding: MyLanguagesBinding) {
        binding.setViewModel(viewModel)
    }

    /**
     * getString needs the fragment to be attached to a context, so this getter must only be read
     * while it is attached.
     */
    override val toolbarTitle: String
        get() = getString(R.string.my_languages_screen_title)

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // When viewModel is null this returns false, so the menu item counts as not handled.
        return viewModel?.onOptionsItemSelected(item) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val bottomNavigationBarVisibility = View.VISIBLE

    /**
     * Menu id of the bottom bar item to mark as selected while this screen is shown.
     */
    override val setBottomNavigationBarSelectedItem = R.id.action_profile

    companion object {

        @JvmStatic
        fun newInstance(): MyLanguagesScreen {
            return MyLanguagesScreen()
        }
    }
}
