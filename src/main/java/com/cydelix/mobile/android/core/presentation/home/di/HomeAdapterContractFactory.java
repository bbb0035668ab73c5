/*
 * Exposes the pager adapter under its HomeAdapterContract type: it resolves a HomePagerAdapter
 * from its Provider, passes it through HomeBindings.asAdapterContract, and checks the result is
 * not null before returning it.
 */
package com.cydelix.mobile.android.core.presentation.home.di;

import com.cydelix.mobile.android.core.presentation.home.adapters.HomeAdapterContract;
import com.cydelix.mobile.android.core.presentation.home.adapters.HomePagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAdapterContractFactory implements Factory<HomeAdapterContract> {
    private final Provider<HomePagerAdapter> adapterProvider;

    public HomeAdapterContractFactory(Provider<HomePagerAdapter> provider) {
        this.adapterProvider = provider;
    }

    @Override 
    public HomeAdapterContract get() {
        return provideInstance();
    }

    public HomeAdapterContract provideInstance() {
        return provideContract(this.adapterProvider);
    }

    public static HomeAdapterContract provideContract(Provider<HomePagerAdapter> adapterProvider) {
        // Resolves the adapter first, then retypes and checks it.
        return provideContractFor(adapterProvider.get());
    }

    public static HomeAdapterContractFactory create(Provider<HomePagerAdapter> adapterProvider) {
        return new HomeAdapterContractFactory(adapterProvider);
    }

    public static HomeAdapterContract provideContractFor(HomePagerAdapter adapter) {
        // checkNotNull throws a NullPointerException with this message if the binding returns
        // null, which happens only when adapter itself is null, since asAdapterContract returns
        // its argument.
        return Preconditions.checkNotNull(HomeBindings.asAdapterContract(adapter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
