/*
 * Data-binding adapters for the language funnel: they feed language items into a picker, start
 * Lottie animations from raw resources and set background colours from colour resources. Layouts
 * use them through the named attributes.
 */
@file:JvmName("ViewBindingAdaptersKt")

package com.cydelix.mobile.android.core.presentation.funnel.bindings

import android.databinding.BindingAdapter
import android.support.annotation.ColorRes
import android.support.annotation.RawRes
import android.support.v4.content.ContextCompat
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.cydelix.mobile.android.core.uilibrary.LanguagePickerView
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem

@BindingAdapter("items")
fun LanguagePickerView.setAdapterData(items: List<LanguageDisplayItem>?) {
    // A null list is turned into an empty one so stale rows are cleared. If the picker has no
    // adapter yet, nothing happens.
    if (items == null) {
        adapter?.setItems(emptyList())
    } else {
        adapter?.setItems(items)
    }
}

@BindingAdapter("animationRes")
fun LottieAnimationView.setAnimationResource(@RawRes rawRes: Int) {
    setAnimation(rawRes)
    // Playback starts on every binding of this attribute.
    playAnimation()
}

@BindingAdapter("backgroundColorResource")
fun View.setBackgroundColorResource(@ColorRes resourceColor: Int) {
    // The colour is resolved through the view's own context.
    setBackgroundColor(ContextCompat.getColor(context, resourceColor))
}
