/*
 * Provides the first one-hour expiry policy from CacheModule for dependency injection. get and
 * resolve read a clock from the provider on every call, so each request builds a new policy.
 */
package com.cydelix.mobile.android.core.domain.providers;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstHourCacheFactory implements Factory {

    private final Provider<Clock> provider;

    public FirstHourCacheFactory(Provider<Clock> provider) {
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

    public static FirstHourCacheFactory create(Provider<Clock> provider) {
        return new FirstHourCacheFactory(provider);
    }

    /**
     * Calls provideFirstHourCache specifically, while HourCacheFactory calls the other one-hour
     * method. The two factories therefore return distinct policy objects of equal duration.
     */
    public static CachePolicies.Expiry provideValue(Clock clock) {
        return Preconditions.checkNotNull(
                CacheModule.provideFirstHourCache(clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
