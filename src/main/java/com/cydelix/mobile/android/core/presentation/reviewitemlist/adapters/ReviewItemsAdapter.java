/*
 * Contract for the review list's adapter: it takes a list of items, reports item clicks, maps an
 * item id to its row and tracks one selected id.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters;

import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItem;
import com.cydelix.mobile.android.core.presentation.utils.ValueCallback;

import java.util.List;

public interface ReviewItemsAdapter {

	void submitList(List<ReviewItem> items);

	void setItemClickListener(ValueCallback<ReviewItem> listener);

	int positionOf(String id);

	void setSelectedId(String id);

	void clearSelection();
}
