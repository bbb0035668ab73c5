package com.cydelix.mobile.android.di

/**
 * Hands out named PerformanceTrace instances through an injectable interface.
 */
interface PerformanceTraceFactory {
    fun create(name: String): PerformanceTrace
}
