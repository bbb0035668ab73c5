package com.cydelix.mobile.android.core.presentation.base.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerAdapter that manages the Creation of ViewHolders and Binding Viewholders to their items.
 *
 * @param <ITEM>        - The type of the items shown by this adapter
 * @param <VIEW_HOLDER> - The ViewHolder type used to display the items
 */
public abstract class BaseRecyclerAdapter<ITEM, VIEW_HOLDER extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VIEW_HOLDER> {

    protected List<ITEM> items = new ArrayList<>();
    private ItemClickListener<ITEM> itemClickListener;

    @Override
    public VIEW_HOLDER onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VIEW_HOLDER holder, final int position) {
        bindItemViewHolder(holder, position);

        // A new listener is set on every bind, replacing the one from the holder's earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it follows moves made after binding;
                    // it can be NO_POSITION (-1) during a layout change, and such clicks are
                    // ignored.
                    final int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClicked(items.get(adapterPosition), adapterPosition);
                    }
                }
            }
        });
    }

    protected abstract VIEW_HOLDER createItemViewHolder(ViewGroup parent, int viewHolderId);

    protected abstract void bindItemViewHolder(VIEW_HOLDER viewHolder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(final List<ITEM> items) {
        // The list is kept, not copied: later changes by the caller go unnoticed until another
        // notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public BaseRecyclerAdapter<ITEM, VIEW_HOLDER> setOnItemClickListener(final ItemClickListener<ITEM> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

}
