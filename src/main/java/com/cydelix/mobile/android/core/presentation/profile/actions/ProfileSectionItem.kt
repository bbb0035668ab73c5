package com.cydelix.mobile.android.core.presentation.profile.actions

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

/**
 * One row of the profile screen's section list, as profile_section binds it.
 */
data class ProfileSectionItem(
    val type: ProfileSectionType,
    @DrawableRes val iconResource: Int,
    @StringRes val titleResource: Int,
    val dividerVisibility: Int,
    @get:JvmName("isSelected") val selected: Boolean
)
