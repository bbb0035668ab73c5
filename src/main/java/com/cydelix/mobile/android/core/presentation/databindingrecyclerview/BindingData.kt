package com.cydelix.mobile.android.core.presentation.databindingrecyclerview

/**
 * The layout of one list item and the values of its binding variables, keyed by variable id.
 */
interface BindingData {
    /**
     * This value also serves as the row's view type in DatabindingRecyclerViewAdapter.
     */
    val layoutResId: Int
    val bindings: Map<Int, Any?>
}
