/*
 * RecyclerView adapter that keeps items in a SortedList ordered by their name strings, binds each
 * row's name and icon, and forwards row clicks to an optional listener. The SortedList callback
 * turns inserts, removals and moves into RecyclerView notifications, so setItems only has to clear
 * and add. Items count as the same entry when getId() matches and as unchanged when equals holds.
 */
package com.cydelix.mobile.android.core.presentation.moreapps.adapters;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.core.common.observable.ItemClickListener;
import com.cydelix.mobile.android.core.presentation.moreapps.models.MoreAppsItem;
import com.cydelix.mobile.android.da.R;

import java.util.Comparator;
import java.util.List;

public class OlasRecyclerViewAdapterImpl extends RecyclerView.Adapter<OlasRecyclerViewAdapterImpl.ViewHolder> implements OlasAdapter {

    /**
     * Names are resolved through context at compare time, which works because compare only runs
     * after the constructor has assigned context. String.compareTo is case-sensitive: "Beta" sorts
     * before "alpha" since 'B' is 66 and 'a' is 97.
     */
    private final Comparator<MoreAppsItem> itemComparator = new Comparator<MoreAppsItem>() {
        @Override
        public int compare(MoreAppsItem one, MoreAppsItem other) {
            return compareByName(one, other);
        }

        private int compareByName(MoreAppsItem one, MoreAppsItem other) {
            return context.getString(one.getNameRes()).compareTo(context.getString(other.getNameRes()));
        }
    };

    private final Context context;
    private final SortedList<MoreAppsItem> items;
    private ItemClickListener<MoreAppsItem> listener;

    public OlasRecyclerViewAdapterImpl(Context context) {
        this.context = context;
        // The list uses this callback both for ordering and to tell the adapter which positions
        // changed.
        this.items = new SortedList<>(MoreAppsItem.class, new SortedList.Callback<MoreAppsItem>() {
            @Override
            public int compare(MoreAppsItem one, MoreAppsItem other) {
                return itemComparator.compare(one, other);
            }

            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            // Content changes reported by the list trigger no rebind; setItems clears the list
            // first, so replaced items arrive as inserts instead.
            @Override
            public void onChanged(int position, int count) {
                // do nothing
            }

            @Override
            public boolean areContentsTheSame(MoreAppsItem one, MoreAppsItem other) {
                return one.equals(other);
            }

            @Override
            public boolean areItemsTheSame(MoreAppsItem one, MoreAppsItem other) {
                // getId() must not return null, or equals is called on null.
                return one.getId().equals(other.getId());
            }
        });
    }

    @Override
    public void setItems(List<MoreAppsItem> items) {
        // Clearing first makes the new list fully replace the old one instead of being merged with
        // entries that share an id; clear reports removals, notifyDataSetChanged then resets the
        // view, and addAll reports the inserts.
        this.items.clear();
        notifyDataSetChanged();
        this.items.addAll(items);
    }

    @Override
    public void setListener(ItemClickListener<MoreAppsItem> listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.ola_more_languages_screen_item, parent, false);
        return new ViewHolder(inflated);
    }

    @Override
    public void onBindViewHolder(final OlasRecyclerViewAdapterImpl.ViewHolder holder, int  position) {
        final MoreAppsItem item = items.get(position);

        holder.appName.setText(item.getNameRes());
        holder.icon.setImageResource(item.getIconRes());

        // listener is read at click time, so a listener set after binding still applies and a null
        // one makes clicks do nothing; getAdapterPosition gives the row's current position, not
        // the one it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClicked(item, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ola_more_languages_screen_item_app_name)
        TextView appName;

        @BindView(R.id.ola_more_languages_screen_item_icon)
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
