/*
 * Provides a one-hour expiry policy for dependency injection by passing the provider's clock to
 * CacheModule.provideSecondHourCache on every resolve, with no caching.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HourCacheFactory implements Factory {

    private final Provider<Clock> provider;

    public HourCacheFactory(Provider<Clock> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return resolve();
    }

    public CachePolicies.Expiry resolve() {
        return resolveFrom(provider);
    }

    public static CachePolicies.Expiry resolveFrom(Provider<Clock> provider) {
        return provideValue(provider.get());
    }

    public static HourCacheFactory create(Provider<Clock> provider) {
        return new HourCacheFactory(provider);
    }

    /**
     * Delegates to provideSecondHourCache, not provideFirstHourCache. Both build a one-hour Timed
     * policy, so changing either module method affects only the factory that calls it.
     */
    public static CachePolicies.Expiry provideValue(Clock clock) {
        return Preconditions.checkNotNull(
                CacheModule.provideSecondHourCache(clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
