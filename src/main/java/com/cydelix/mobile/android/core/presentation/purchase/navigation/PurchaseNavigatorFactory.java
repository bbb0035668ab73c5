/*
 * Dagger factory that builds a PurchaseNavigatorImpl from a profile-origin flag and a Navigator.
 * get() delegates to newInstance(), which resolves both providers on every call, so each get()
 * yields a new navigator built from the current values.
 */
package com.cydelix.mobile.android.core.presentation.purchase.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import javax.inject.Provider;

public final class PurchaseNavigatorFactory implements dagger.internal.Factory<PurchaseNavigatorImpl> {
    private final Provider<Boolean> fromProfileProvider;

    private final Provider<Navigator> navigatorProvider;

    public PurchaseNavigatorFactory(Provider<Boolean> fromProfileProvider,
            Provider<Navigator> navigatorProvider) {
        this.fromProfileProvider = fromProfileProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public PurchaseNavigatorImpl get() {
        return newInstance(fromProfileProvider, navigatorProvider);
    }

    public static PurchaseNavigatorFactory create(Provider<Boolean> fromProfileProvider,
            Provider<Navigator> navigatorProvider) {
        return new PurchaseNavigatorFactory(fromProfileProvider, navigatorProvider);
    }

    /**
     * Resolves both providers here; the navigator keeps the plain values, not the providers.
     */
    public static PurchaseNavigatorImpl newInstance(Provider<Boolean> fromProfileProvider,
            Provider<Navigator> navigatorProvider) {
        return new PurchaseNavigatorImpl(fromProfileProvider.get(), navigatorProvider.get());
    }
}
