/*
 * Gives a ReviewItemsListFragment its image loader, which must happen before onCreateView hands it
 * on.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.fragments;

import com.cydelix.mobile.android.core.common.media.utils.Images;

public final class ReviewItemsListFragmentInjector {

	public static void inject(final ReviewItemsListFragment target, final Images imageLoader) {
		target.imageLoader = imageLoader;
	}
}
