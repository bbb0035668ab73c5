/*
 * Creates ReviewItemsNavigationImpl for Dagger. create stores the Navigator provider, and every
 * get or newInstance call resolves that provider and returns a new navigation object, since
 * nothing is cached here.
 */
package com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewItemsNavigationImpl_Factory implements Factory<ReviewItemsNavigationImpl> {
	private final Provider<Navigator> navigatorProvider;

	public ReviewItemsNavigationImpl_Factory(final Provider<Navigator> navigatorProvider) {
		// Only stores the provider; the navigator is not requested until get.
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public ReviewItemsNavigationImpl get() {
		return newInstance(navigatorProvider);
	}

	public static ReviewItemsNavigationImpl newInstance(final Provider<Navigator> navigatorProvider) {
		return new ReviewItemsNavigationImpl(navigatorProvider.get());
	}

	public static ReviewItemsNavigationImpl_Factory create(final Provider<Navigator> navigatorProvider) {
		return new ReviewItemsNavigationImpl_Factory(navigatorProvider);
	}
}
