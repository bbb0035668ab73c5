/*
 * The fragment binds the view model, registers a toast as its error handler and sends menu
 * selections to the view model.
 */
package com.cydelix.mobile.android.core.presentation.invitefriends.screen

import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.InviteFriendsBinding2
import com.cydelix.mobile.android.core.presentation.invitefriends.viewmodels.InviteFriendsViewModel
import com.cydelix.mobile.android.da.R

/**
 * The invite friends screen: share by e-mail, SMS or Google+; a share that fails shows its message.
 */
class InviteFriendsScreen : DataBindingBaseFragment<InviteFriendsBinding2, InviteFriendsViewModel>() {

    companion object {
        /**
         * JvmStatic lets Java code call InviteFriendsScreen.create() without going through
         * Companion.
         */
        @JvmStatic
        fun create() = InviteFriendsScreen()
    }

    override val screenName = "InviteFriends"

    override val layoutResource = R.layout.invite_friends

    override val toolbarId = R.id.invite_friends_screen_toolbar

    override val isUpButtonSupported = true

    override val bottomNavigationBarVisibility: Int = View.VISIBLE

    override val setBottomNavigationBarSelectedItem: Int = R.id.action_profile

    override val toolbarTitle
        get() = context?.getString(R.string.invite_friends_toolbar_title) ?: ""

    override fun onViewDataBindingCreated(binding: InviteFriendsBinding2) {
        binding.setViewModel(viewModel)
        // When there is no view model, no error handler is registered.
        viewModel?.setErrorHandler { message ->
            context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
            // The let yields null without a context, so the lambda ends in Unit whether or not the
            // toast was shown.
            Unit
        }
    }

    /**
     * A null item or a null view model gives false, which leaves the selection to the rest of the
     * menu handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = item?.let { viewModel?.onMenuItemSelected(it) } ?: false
}
