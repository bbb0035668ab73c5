/*
 * Creates a HomePagerAdapter around a FragmentManager taken from a Provider; get and
 * provideInstance lead to the static providePagerAdapter, and create wraps a Provider in a new
 * factory.
 */
package com.cydelix.mobile.android.core.presentation.home.adapters;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePagerAdapterFactory implements Factory<HomePagerAdapter> {
    private final Provider<FragmentManager> fragmentManagerProvider;

    public HomePagerAdapterFactory(Provider<FragmentManager> provider) {
        this.fragmentManagerProvider = provider;
    }

    @Override 
    public HomePagerAdapter get() {
        return provideInstance();
    }

    public HomePagerAdapter provideInstance() {
        return providePagerAdapter(this.fragmentManagerProvider);
    }

    public static HomePagerAdapter providePagerAdapter(Provider<FragmentManager> fragmentManagerProvider) {
        // The package-private adapter constructor is reachable here because this factory is in the
        // same package; each call builds a new adapter.
        return new HomePagerAdapter(fragmentManagerProvider.get());
    }

    public static HomePagerAdapterFactory create(Provider<FragmentManager> fragmentManagerProvider) {
        return new HomePagerAdapterFactory(fragmentManagerProvider);
    }
}
