/*
 * Adapts View.OnClickListener to a Callback that also needs a fixed index: each click calls
 * onItemClicked with the index given at construction and the clicked view.
 */
package com.cydelix.mobile.android.core.presentation.callbacks.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {


    final Callback callback;

    final int index;

    public IndexedClickListener(Callback callback, int index) {

        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {

        callback.onItemClicked(index, v);
    }

    public interface Callback {
        void onItemClicked(int position, View view);
    }
}
