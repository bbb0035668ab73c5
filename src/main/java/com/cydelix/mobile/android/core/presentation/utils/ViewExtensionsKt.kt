/*
 * Fade-in, hold, fade-out animator for any View, and an EditText setter that skips unchanged text.
 */
@file:JvmName("ViewExtensionsKt")

package com.cydelix.mobile.android.core.presentation.utils

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText

fun View.getErrorViewObjectAnimator(): ObjectAnimator {
    // Five keyframes split the progress into quarters: fade in, hold for two quarters, then fade
    // out.
    val anim = ObjectAnimator
        .ofFloat(this, "alpha", 0f, 1f, 1f, 1f, 0f)

    anim.duration = 5000
    anim.interpolator = AccelerateDecelerateInterpolator()
    return anim
}

fun EditText.setEditTextText(text: String) {
    // Equal text is skipped, so TextWatchers are not notified for no change.
    if (this.text.toString() != text) {
        this.setText(text)
    }
}
