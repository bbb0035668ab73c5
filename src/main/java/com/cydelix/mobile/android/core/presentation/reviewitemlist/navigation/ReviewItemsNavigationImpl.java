/*
 * Runs a navigation step for the review items list. Each run builds a new ReviewItemsListFragment
 * and passes it, as the only argument, to the navigator's resetAndShow.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments.ReviewItemsListFragment;

public class ReviewItemsNavigationImpl implements ReviewItemsNavigation {

	private final Navigator navigator;

	/**
	 * @param navigator
	 * 		{@link Navigator} instance
	 */
	ReviewItemsNavigationImpl(final Navigator navigator) {
		this.navigator = navigator;
	}

	@Override
	public void run() {
		navigator.resetAndShow(ReviewItemsListFragment.newInstance());
	}
}
