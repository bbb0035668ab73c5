/*
 * Shows review items in a RecyclerView. submitList hands the list to an AsyncListDiffer, which
 * compares it with the shown list and notifies this adapter, and the same call rebuilds an
 * id-to-position map. onBindViewHolder fills each row from the differ's current list and marks the
 * row whose id is selectedId. Selection changes redraw only the old and new rows, which it finds
 * through positionOf.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters;

import android.content.Context;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydelix.mobile.android.audio.events.ImageDescriptor;
import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.domain.utils.ContextExtensionsKt;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.models.ReviewItem;
import com.cydelix.mobile.android.core.presentation.utils.ValueCallback;
import com.cydelix.mobile.android.da.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public class ReviewItemsRecyclerViewAdapterImpl extends RecyclerView.Adapter<ReviewItemsRecyclerViewAdapterImpl.ViewHolder> implements ReviewItemsAdapter {

	/**
	 * Two rows are the same item when their ids are equal, and need no rebind when
	 * ReviewItem.equals also holds.
	 */
	private static final DiffUtil.ItemCallback<ReviewItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ReviewItem>() {
		@Override
		public boolean areItemsTheSame(final ReviewItem oldItem, final ReviewItem newItem) {
			return areItemIdsEqual(oldItem, newItem);
		}

		@Override
		public boolean areContentsTheSame(final ReviewItem oldItem, final ReviewItem newItem) {
			return areContentsEqual(oldItem, newItem);
		}

		public boolean areItemIdsEqual(final ReviewItem oldItem, final ReviewItem newItem) {
			return oldItem.getId().equals(newItem.getId());
		}

		public boolean areContentsEqual(final ReviewItem oldItem, final ReviewItem newItem) {
			return oldItem.equals(newItem);
		}
	};

	private final Context context;
	private final Images imageLoader;
	// adapter positions keyed by item id; ids that are not in the list default to -1
	private Map<String, Integer> positionById = MapsKt.withDefaultMutable(new HashMap<>(), key -> -1);
	/**
	 * Diffs run off the main thread, so getCurrentList can still return the previous list after
	 * submitList, while positionById already describes the new one.
	 */
	private AsyncListDiffer<ReviewItem> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
	private String selectedId;
	private ValueCallback<ReviewItem> itemClickListener;

	ReviewItemsRecyclerViewAdapterImpl(final Context context, final Images imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_items_list_item, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final ReviewItem item = differ.getCurrentList().get(position);

		holder.learnLanguageText.setText(item.getLearnLanguageText());
		holder.displayLanguageText.setText(item.getDisplayLanguageText());

		// The image is reset before loading, so a recycled holder shows the fallback rather than
		// the previous item's picture until the loader sets one.
		holder.itemImage.setImageResource(R.drawable.fallback);

		holder.itemView.setSelected(selectedId != null && selectedId.equals(item.getId()));

		final ImageDescriptor image = ImageDescriptor.createLessonImage(item.getImageUuid(), ContextExtensionsKt.isTablet(context));
		imageLoader.load(image).onto(holder.itemImage);

		// The listener receives the position this row had when it was bound.
		holder.itemView.setOnClickListener(view -> {
			onItemClicked(item, position, view);
		});
	}

	private void onItemClicked(final ReviewItem item, final int position, final View view) {
		if (itemClickListener != null) {
			itemClickListener.accept(item, position);
		}
	}

	@Override
	public int getItemCount() {
		return differ.getCurrentList().size();
	}

	@Override
	public void submitList(final List<ReviewItem> items) {
		differ.submitList(items);
		// update position map
		final int size = items.size();
		// The map is rebuilt from scratch, and a repeated id keeps its last index. For example,
		// ids a, b, c give a→0, b→1, c→2, and positionOf("x") gives -1.
		positionById.clear();
		for (int i = 0; i < size; i++) {
			positionById.put(items.get(i).getId(), i);
		}
		// Re-applies the selection so its row is redrawn at its position in the new list. If the
		// id is gone from the list, positionOf gives -1 and that value is passed to
		// notifyItemChanged.
		if (selectedId != null) {
			setSelectedId(selectedId);
		}
	}

	@Override
	public void setItemClickListener(final ValueCallback<ReviewItem> listener) {
		itemClickListener = listener;
	}

	@Override
	public int positionOf(final String id) {
		// getValue applies the map's default, so a missing id yields -1 instead of throwing.
		return MapsKt.getValue(positionById, id).intValue();
	}

	@Override
	public void setSelectedId(final String id) {
		// clearSelection has to run before selectedId changes, because it finds the old row
		// through selectedId. Moving from id a at row 0 to id c at row 2 notifies row 0, then row
		// 2; on rebind only row 2 matches selectedId.
		clearSelection();
		selectedId = id;
		notifyItemChanged(selectedId == null ? -1 : positionOf(selectedId));
	}

	@Override
	public void clearSelection() {
		// The position is read before the id is dropped, because positionOf needs the id.
		final int position = selectedId == null ? -1 : positionOf(selectedId);
		selectedId = null;
		notifyItemChanged(position);
	}

	/**
	 * The fields stay non-private so the ViewBinding class can assign them when ButterKnife.bind
	 * runs.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.review_items_list_item_learn_language_text)
		TextView learnLanguageText;

		@BindView(R.id.review_items_list_display_language_text)
		TextView displayLanguageText;

		@BindView(R.id.review_items_list_item_image)
		ImageView itemImage;

		@BindView(R.id.review_items_list_item_audio_button)
		View audioButton;

		ViewHolder(final View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
