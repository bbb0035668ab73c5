/*
 * Declares what the profile layouts bind. That is the title and subtitle texts, the section rows
 * and the selected section, and visibility values for the whole view, progress, error and content.
 * It also covers the handlers for a row's back and retry actions, the retry button and the
 * toolbar.
 */
package com.cydelix.mobile.android.core.presentation.profile.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.view.MenuItem
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionItem
import com.cydelix.mobile.android.core.presentation.profile.actions.ProfileSectionType

/**
 * The profile screen as profile_screen and profile_screen_main_content bind it.
 */
interface ProfileViewModel : BaseViewModel {

    val title: ObservableField<String>

    val subtitle: ObservableField<String>

    val visibility: ObservableInt

    val items: ObservableField<List<ProfileSectionItem>>

    val selectedAction: ObservableField<ProfileSectionType>

    val progressVisibility: ObservableInt

    val errorVisibility: ObservableInt

    val contentVisibility: ObservableInt

    /**
     * Both take the clicked row, so a binding can pass its item straight through.
     */
    val userClickedMainContentBack: (ProfileSectionItem) -> Unit

    val userClickedMainContentRetry: (ProfileSectionItem) -> Unit

    fun onRetryClicked()

    /**
     * The toolbar's items; false when the item is not handled.
     */
    fun onMenuItemSelected(item: MenuItem?): Boolean
}
