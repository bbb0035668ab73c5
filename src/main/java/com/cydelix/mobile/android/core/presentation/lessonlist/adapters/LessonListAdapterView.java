/*
 * Contract the lesson list adapter offers its callers: replace all rows, change one row through a
 * transform, set click and long-click handlers, and release the resources it holds.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListRowViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonStateTransform;

import java.util.List;

public interface LessonListAdapterView {

    void setItems(List<LessonListRowViewModel> items);

    void setOnItemClickListener(ItemClickListener<LessonListRowViewModel> listener);

    void setOnItemLongClickListener(ItemClickListener<LessonListRowViewModel> listener);

    void transformItem(int position, LessonStateTransform transform);

    void release();

    /**
     * Base for row holders, typed by the row view model they show. bind fills the views from one
     * row and returns the holder. The adapter passes null to both listener setters to clear a
     * handler when the holder is detached.
     */
    abstract class ItemViewHolder<T extends LessonListRowViewModel> extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract ItemViewHolder<T> bind(T item);

        protected abstract void setOnClickListener(View.OnClickListener listener);

        protected abstract void setOnLongClickListener(View.OnClickListener listener);
    }
}
