package com.cydelix.mobile.android.audio.events

/**
 * Resolution an image is fetched in; [resolution] is its name in the image's url and file name.
 */
enum class ImageResolution(val resolution: String) {
    PHONE_SMALL("320"),
    PHONE_NORMAL("640"),
    PHONE_PORTRAIT("720"),
    /**
     * Shares "640" with PHONE_NORMAL, so the string alone cannot identify a constant.
     */
    TABLET_SMALL("640"),
    TABLET_NORMAL("1280"),
    TABLET_LANDSCAPE("1920")
}
