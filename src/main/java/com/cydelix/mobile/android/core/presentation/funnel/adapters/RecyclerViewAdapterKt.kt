/*
 * RecyclerView extension that installs a new language-selection adapter from a list and a click
 * listener, or removes the adapter.
 */
@file:JvmName("RecyclerViewAdapterKt")

package com.cydelix.mobile.android.core.presentation.funnel.adapters

import android.support.v7.widget.RecyclerView
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem

fun RecyclerView.setupAdapter(
    items: List<LanguageDisplayItem>?,
    listener: ((LanguageDisplayItem) -> Unit)?
) {
    // Null items clear the adapter entirely, while an empty list still installs an empty adapter;
    // a new adapter is built on every call.
    adapter = items?.let {
        LanguageSelectionAdapter().also {
            it.setItems(items)
            it.setListener(listener)
        }
    }
}
