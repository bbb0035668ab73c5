/*
 * Supplies the fixed layout and variable bindings for one ContentListItemModel row, pairing each
 * item with the shared image loader so the layout can draw it.
 */
package com.cydelix.mobile.android.core.presentation.base.adapters

import com.cydelix.mobile.android.core.common.media.utils.Images
import com.cydelix.mobile.android.core.presentation.base.models.ContentListItemModel
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.BindingData
import com.cydelix.mobile.android.core.presentation.databindingrecyclerview.BindingDataProvider
import com.cydelix.mobile.android.da.R

class ContentListItemBindingDataProvider(private val imageLoader: Images) : BindingDataProvider<ContentListItemModel> {
    override fun provide(item: ContentListItemModel): BindingData {

        // A new BindingData is built on every provide call; only the item entry differs between
        // rows, while the layout and loader stay the same.
        return object : BindingData {
            override val layoutResId: Int = R.layout.content_list_item_layout

            // binding variable ids: 6 = item, 3 = imageLoader
            override val bindings: Map<Int, Any> = mapOf(
                    6 to item,
                    3 to imageLoader
            )
        }
    }
}
