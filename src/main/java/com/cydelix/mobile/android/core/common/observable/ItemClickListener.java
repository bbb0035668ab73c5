package com.cydelix.mobile.android.core.common.observable;

/**
 * A listener that gets notified, when an clickable item gets clicked
 * @param <ITEM> the item that is clickable.
 */
public interface ItemClickListener<ITEM> {
    void onItemClicked(ITEM item, int resId);
}
