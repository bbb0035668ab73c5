package com.cydelix.mobile.android.core.presentation.profile.actions

/**
 * The sections of the profile screen.
 */
enum class ProfileSectionType {
    /**
     * The profile lists its sections in this order, and its lookup tables are indexed by ordinal.
     */
    GET_ACCESS,
    RATE,
    MY_LANGUAGES,
    MORE_LANGUAGES,
    SETTINGS,
    INVITE,
    HELP
}
