package com.cydelix.mobile.android.audio.events

/**
 * An image and the licence it is used under.
 */
data class Image2(
    val uuid: String,
    val licenseDetails: LicenseDetails
)
