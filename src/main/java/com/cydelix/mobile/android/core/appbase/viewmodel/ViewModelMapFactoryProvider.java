/*
 * Builds ViewModelMapFactory instances for dependency injection. Each get() call goes through
 * provideInstance, which reads the injected map provider once and wraps the result in a new
 * factory, so every call yields a separate factory over whatever map the provider returns at that
 * moment.
 */
package com.cydelix.mobile.android.core.appbase.viewmodel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelMapFactoryProvider<VM> implements Factory<ViewModelMapFactory<VM>> {
    private final Provider<Map<Class<? extends VM>, Provider<VM>>> mapProvider;

    public ViewModelMapFactoryProvider(Provider<Map<Class<? extends VM>, Provider<VM>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public ViewModelMapFactory<VM> get() {
        return provideInstance(mapProvider);
    }

    public static <VM> ViewModelMapFactory<VM> provideInstance(Provider<Map<Class<? extends VM>, Provider<VM>>> mapProvider) {
        // The factory constructor is package-private, so this call only compiles from inside this
        // package.
        return new ViewModelMapFactory<>(mapProvider.get());
    }

    public static <VM> ViewModelMapFactoryProvider<VM> create(Provider<Map<Class<? extends VM>, Provider<VM>>> mapProvider) {
        return new ViewModelMapFactoryProvider<>(mapProvider);
    }
}
