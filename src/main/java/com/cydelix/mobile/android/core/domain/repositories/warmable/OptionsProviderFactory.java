/*
 * Dagger factory that builds a WarmableRegistry from a provided list of Warmable items.
 */
package com.cydelix.mobile.android.core.domain.repositories.warmable;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OptionsProviderFactory implements Factory<WarmableRegistry> {
    private final Provider<List<? extends Warmable>> optionsProvider;

    public OptionsProviderFactory(Provider<List<? extends Warmable>> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    @Override
    public WarmableRegistry get() {
        // A new registry is created on every call, from whatever list the provider returns at that
        // moment.
        return newInstance(optionsProvider);
    }

    public static WarmableRegistry newInstance(Provider<List<? extends Warmable>> optionsProvider) {
        return new WarmableRegistry(optionsProvider.get());
    }

    public static OptionsProviderFactory create(
        Provider<List<? extends Warmable>> optionsProvider) {
        // The provider is kept unresolved until get.
        return new OptionsProviderFactory(optionsProvider);
    }
}
