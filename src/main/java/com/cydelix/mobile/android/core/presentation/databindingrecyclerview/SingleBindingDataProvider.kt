/*
 * BindingDataProvider for lists with one layout and one variable: each item is bound under
 * itemBindId into layoutResId.
 */
package com.cydelix.mobile.android.core.presentation.databindingrecyclerview

class SingleBindingDataProvider<ITEM>(val itemBindId: Int, val layoutResId: Int) : BindingDataProvider<ITEM> {
    override fun provide(item: ITEM): BindingData = object : BindingData {
        // Single-entry map, so only the item itself reaches the layout; a null item is bound as
        // null.
        override val bindings: Map<Int, Any?> = mapOf(itemBindId to item)

        override val layoutResId: Int = this@SingleBindingDataProvider.layoutResId
    }
}
