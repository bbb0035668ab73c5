/*
 * Builds ReviewItemsRecyclerViewAdapterImpl instances for Dagger. create wraps the Context and
 * Images providers. Each get or newInstance call resolves both providers and constructs a new
 * adapter.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.adapters;

import android.content.Context;

import com.cydelix.mobile.android.core.common.media.utils.Images;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewItemsRecyclerViewAdapterFactory implements Factory<ReviewItemsRecyclerViewAdapterImpl> {
	private final Provider<Context> contextProvider;
	private final Provider<Images> imageLoaderProvider;

	/**
	 * Keeps the providers without calling them, so nothing is resolved until get.
	 */
	public ReviewItemsRecyclerViewAdapterFactory(final Provider<Context> contextProvider, final Provider<Images> imageLoaderProvider) {
		this.contextProvider = contextProvider;
		this.imageLoaderProvider = imageLoaderProvider;
	}

	@Override
	public ReviewItemsRecyclerViewAdapterImpl get() {
		return newInstance(contextProvider, imageLoaderProvider);
	}

	public static ReviewItemsRecyclerViewAdapterImpl newInstance(final Provider<Context> contextProvider, final Provider<Images> imageLoaderProvider) {
		// Context is resolved before Images because Java evaluates arguments left to right;
		// neither result is cached here.
		return new ReviewItemsRecyclerViewAdapterImpl(contextProvider.get(), imageLoaderProvider.get());
	}

	public static ReviewItemsRecyclerViewAdapterFactory create(final Provider<Context> contextProvider, final Provider<Images> imageLoaderProvider) {
		return new ReviewItemsRecyclerViewAdapterFactory(contextProvider, imageLoaderProvider);
	}
}
