package com.cydelix.mobile.android.core.data.cache.policy

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.utils.meta.FileTimestamps

/**
 * Policies that tell whether a stored copy is still good enough to serve.
 */
object CachePolicies {

    interface Expiry {
        fun isExpired(timestamps: FileTimestamps): Boolean

        /**
         * A copy expires once the given time has passed since it was last written, measured on
         * the app's clock.
         */
        class Timed(
            private val durationMillis: Long,
            private val clock: Clock
        ) : Expiry {
            /**
             * A copy exactly durationMillis old already counts as expired; a zero duration expires
             * everything; a future timestamp stays fresh until the clock passes it.
             */
            override fun isExpired(timestamps: FileTimestamps): Boolean =
                clock.currentTimeMillis() - timestamps.lastUpdatedMillis >= durationMillis
        }
    }
}
