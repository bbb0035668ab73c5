package com.cydelix.mobile.android.core.domain.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Makes the executors that play queued sounds: one thread each, so items play in queue order.
 */
object ExecutorFactory {
    /**
     * Each call makes a new executor; nothing here shuts it down.
     */
    val executorProvider: () -> ExecutorService = { Executors.newSingleThreadExecutor() }
}
