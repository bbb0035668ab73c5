/*
 * Hosts the review items list screen. It uses the review_items_list layout and hands the injected
 * image loader to the ReviewItemsListView it creates. It keeps the bottom navigation bar visible
 * with the review action selected.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.common.media.utils.Images;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.viewmodels.ReviewItemsListViewModel;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.views.ReviewItemsListView;
import com.cydelix.mobile.android.da.R;

public class ReviewItemsListFragment extends BaseFragment<ReviewItemsListViewModel> {

	/**
	 * Package-visible so ReviewItemsListFragmentInjector can set it; it is null until injected.
	 */
	Images imageLoader;

	/**
	 * Create new instance
	 *
	 * @return {@link ReviewItemsListFragment} instance.
	 */
	public static ReviewItemsListFragment newInstance() {
		final ReviewItemsListFragment fragment = new ReviewItemsListFragment();
		return fragment;
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.review_items_list;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The cast throws unless the created view is a ReviewItemsListView.
		final ReviewItemsListView view = (ReviewItemsListView) super.onCreateView(inflater, container, savedInstanceState);
		// Whatever imageLoader holds here, including null, reaches the view, so injection must
		// happen first.
		view.setImageLoader(imageLoader);

		return view;
	}

	@Override
	public String getScreenName() {
		return "ReviewItemsList";
	}

	@Override
	protected int getBottomNavigationBarVisibility() {
		return View.VISIBLE;
	}

	@Override
	protected int getBottomNavigationBarSelectedItem() {
		return R.id.action_review;
	}

}
