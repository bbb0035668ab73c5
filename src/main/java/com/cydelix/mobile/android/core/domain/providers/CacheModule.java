/*
 * Supplies timed cache expiry policies driven by the injected clock: two one-hour policies of
 * 3,600,000 ms each and one one-day policy of 86,400,000 ms. Each call builds a new Timed
 * instance.
 */
package com.cydelix.mobile.android.core.domain.providers;

import android.text.format.DateUtils;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;

public class CacheModule {

    static CachePolicies.Expiry provideFirstHourCache(Clock clock) {
        return new CachePolicies.Expiry.Timed(DateUtils.HOUR_IN_MILLIS, clock);
    }

    static CachePolicies.Expiry provideSecondHourCache(Clock clock) {
        return new CachePolicies.Expiry.Timed(DateUtils.HOUR_IN_MILLIS, clock);
    }

    static CachePolicies.Expiry provideDayCache(Clock clock) {
        return new CachePolicies.Expiry.Timed(DateUtils.DAY_IN_MILLIS, clock);
    }

}
