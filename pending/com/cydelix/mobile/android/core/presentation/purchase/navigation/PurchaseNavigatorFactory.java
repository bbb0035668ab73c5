package com.cydelix.mobile.android.core.presentation.purchase.navigation;

import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator;

import javax.a.a_2;

/**
 * Builds a PurchaseNavigatorImpl by reading both providers at the moment get() is called, so every
 * call yields a new navigator.
 */
public final class PurchaseNavigatorFactory implements dagger.a.c_2<PurchaseNavigatorImpl> {
    private final a_2<Boolean> fromProfileProvider;

    private final a_2<Navigator> navigatorProvider;

    public PurchaseNavigatorFactory(a_2<Boolean> fromProfileProvider,
            a_2<Navigator> navigatorProvider) {
        this.fromProfileProvider = fromProfileProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public PurchaseNavigatorImpl get() {
        return newInstance(fromProfileProvider, navigatorProvider);
    }

    public static PurchaseNavigatorFactory create(a_2<Boolean> fromProfileProvider,
            a_2<Navigator> navigatorProvider) {
        return new PurchaseNavigatorFactory(fromProfileProvider, navigatorProvider);
    }

    public static PurchaseNavigatorImpl newInstance(a_2<Boolean> fromProfileProvider,
            a_2<Navigator> navigatorProvider) {
        // The fromProfile flag is unboxed here, so a provider that yields null would throw on
        // construction.
        return new PurchaseNavigatorImpl(fromProfileProvider.get(), navigatorProvider.get());
    }
}
