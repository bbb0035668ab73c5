/*
 * Backs a RecyclerView with a list of row view models, and shows each row either as a header or as
 * a lesson item. Callers replace the whole list with setItems or change one row with
 * transformItem. The view type for each row is a layout id, which onCreateViewHolder inflates and
 * maps to the matching holder. Click handlers are attached to holders only while they are on
 * screen, and they find the row by adapter position at click time. The image cache passed in goes
 * to every item holder and is recycled when the adapter leaves its RecyclerView.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListItemViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonListRowViewModel;
import com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels.LessonStateTransform;
import com.cydelix.mobile.android.core.presentation.lessonlist.views.LessonListHeaderViewHolder;
import com.cydelix.mobile.android.core.presentation.lessonlist.views.LessonListItemViewHolder;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter displays a list of lessons. Rows are either header rows or lesson download items.
 *
 */
public class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapterView.ItemViewHolder> implements LessonListAdapterView {

    /**
     * Rows in display order. The adapter owns this list and changes it only through setItems and
     * transformItem, and each of those then notifies the RecyclerView.
     */
    private final ArrayList<LessonListRowViewModel> items = new ArrayList<>();
    private final LessonListImageCache presenter;
    private ItemClickListener<LessonListRowViewModel> onItemClickListener;
    private ItemClickListener<LessonListRowViewModel> onItemLongClickListener;

    LessonListAdapter(LessonListImageCache presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again. All rows are then redrawn.
     */
    public void setItems(List<LessonListRowViewModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Replaces one row with the transform's result. If the result equals the original, the list is
     * left as it is and no rebind is requested, so a transform that changes nothing costs no
     * redraw. A position out of range throws from the list lookup.
     */
    public void transformItem(int position, LessonStateTransform transform) {
        LessonListRowViewModel originalItem = items.get(position);
        LessonListRowViewModel item = transform.transform(originalItem);
        if (originalItem.equals(item)) {
            return;
        }
        items.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        release();
    }

    public void release() {
        presenter.recycle();
    }

    /**
     * viewType is the layout id chosen by getItemViewType, so it is inflated directly. An id other
     * than the two known layouts throws AssertionError.
     */
    @Override
    public LessonListAdapterView.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        switch(viewType) {
            case R.layout.lesson_list_header:
                return new LessonListHeaderViewHolder(view);
            case R.layout.lesson_list_item:
                return new LessonListItemViewHolder(view, presenter);
            default:
                throw new AssertionError("View type not supported");
        }
    }

    /**
     * The holder's row type is unchecked here. The cast stays sound because getItemViewType and
     * onCreateViewHolder pair item rows with item holders and every other row with header holders.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(LessonListAdapterView.ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onViewAttachedToWindow(LessonListAdapterView.ItemViewHolder holder) {
        holder.setOnClickListener(clickedView -> onItemClick(holder, clickedView));
        holder.setOnLongClickListener(clickedView -> onItemLongClick(holder, clickedView));
    }

    /**
     * Clears both handlers so that a holder off the window cannot report clicks for a row it may
     * no longer show.
     */
    @Override
    public void onViewDetachedFromWindow(LessonListAdapterView.ItemViewHolder holder) {
        holder.setOnClickListener(null);
        holder.setOnLongClickListener(null);
    }

    private void onItemClick(ItemViewHolder holder, View ignored) {
        if (onItemClickListener != null) {
            // Adapter position is read at click time, not captured at bind, so it stays correct
            // after rows move; it can be NO_POSITION (-1) during a pending layout, and the click
            // is then ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onItemClickListener.onItemClicked(items.get(position), position);
        }
    }

    private void onItemLongClick(ItemViewHolder holder, View ignored) {
        if (onItemLongClickListener != null) {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            onItemLongClickListener.onItemClicked(items.get(position), position);
        }
    }

    /**
     * Any row that is not a LessonListItemViewModel is treated as a header.
     */
    @Override
    public int getItemViewType(int position) {
        // Return the correct layout type - header, or lesson download item
        return items.get(position) instanceof LessonListItemViewModel ? R.layout.lesson_list_item : R.layout.lesson_list_header;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the item click listener
     *
     * @param onItemClickListener The listener to set
     */
    public void setOnItemClickListener(ItemClickListener<LessonListRowViewModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemClickListener<LessonListRowViewModel> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
