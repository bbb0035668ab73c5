package com.cydelix.mobile.android.audio.events

/**
 * Licence of an image: its title, author, licence name and the url of the licence.
 */
data class LicenseDetails(
    val title: String,
    val author: String,
    val license: String,
    val url: String
)
