/*
 * Contract that turns one list item into the BindingData used to bind its row.
 */
package com.cydelix.mobile.android.core.presentation.databindingrecyclerview

interface BindingDataProvider<ITEM> {
    fun provide(item: ITEM): BindingData
}
