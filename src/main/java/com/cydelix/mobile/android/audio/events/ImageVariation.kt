package com.cydelix.mobile.android.audio.events

/**
 * Cut of an image; [variation] is its name in the image's url and file name.
 */
enum class ImageVariation(val variation: String) {
    /**
     * Changing a variation string changes every url and file name built from it.
     */
    SQUARE("square"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait")
}
