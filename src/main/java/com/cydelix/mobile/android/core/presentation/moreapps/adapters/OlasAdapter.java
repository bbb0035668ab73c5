/*
 * Lets callers replace the displayed items and register a click listener through an interface that
 * exposes no RecyclerView types.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.adapters;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsItem;

import java.util.List;

public interface OlasAdapter {

    void setItems(List<MoreAppsItem> items);
    void setListener(ItemClickListener<MoreAppsItem> listener);

}
