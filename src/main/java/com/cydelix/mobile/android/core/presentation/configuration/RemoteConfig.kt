package com.cydelix.mobile.android.core.presentation.configuration

import io.reactivex.Completable

/**
 * Interface to fetch configuration from Firebase
 */
interface RemoteConfig {
    /**
     * Fetches and activates remote configuration.
     */
    fun fetch(): Completable

    /**
     * Get boolean value
     */
    fun getBoolean(key: String): Boolean

    /**
     * Get string value
     */
    fun getString(key: String): String

    /**
     * Get int value
     */
    fun getInt(key: String): Int
}
