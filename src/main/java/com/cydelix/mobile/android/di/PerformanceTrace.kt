package com.cydelix.mobile.android.di

/**
 * A named measurement of how long something takes, from [start] to [stop], with attributes.
 */
interface PerformanceTrace {
    /**
     * Elapsed time is measured from the last call to start.
     */
    fun start()

    /**
     * Returns the trace so calls can be chained.
     */
    fun putAttribute(name: String, value: String): PerformanceTrace

    fun stop()
}
