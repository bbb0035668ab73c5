package com.cydelix.mobile.android.core.data.utils.combiner

import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies
import com.cydelix.mobile.android.core.data.utils.meta.FileTimestamps
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Cache-then-network helpers. Fresh timestamps with an empty local value still fall through to
 * remote. A remote error is emitted and never replaced by stored data.
 */
object Combiners {

    /**
     * The stored value is served while its timestamps pass the policy. When nothing is stored, or
     * the stored copy has expired, the remote value is fetched and handed to save before it is
     * emitted.
     */
    @JvmStatic
    fun <T> combine(
        policy: CachePolicies.Expiry,
        local: Maybe<T>,
        remote: Single<T>,
        save: Consumer<T>,
        metadata: Maybe<FileTimestamps>
    ): Single<T> =
        metadata
            .filter { !policy.isExpired(it) }
            .flatMap { local }
            .switchIfEmpty(remote.doOnSuccess(save))
}
