/*
 * Supplies an Adjust configuration as a Dagger Factory. Each get() fetches a Context from the
 * provider and passes it to TrackingModule.createAdjust, so a new config is built on every call.
 * The static methods repeat that chain for callers holding a provider or a Context.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.content.Context;

import com.adjust.sdk.AdjustConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustProvider implements Factory<AdjustConfig> {
    private final Provider<Context> contextProvider;

    @Override
    public AdjustConfig get() {
        return adjust();
    }

    public AdjustProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AdjustConfig adjust() {
        return provideAdjust(this.contextProvider);
    }

    public static AdjustConfig provideAdjust(Provider<Context> contextProvider) {
        return proxyProvideAdjust(contextProvider.get());
    }

    public static AdjustProvider create(Provider<Context> contextProvider) {
        return new AdjustProvider(contextProvider);
    }

    public static AdjustConfig proxyProvideAdjust(Context context) {
        return Preconditions.checkNotNull(TrackingModule.createAdjust(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
