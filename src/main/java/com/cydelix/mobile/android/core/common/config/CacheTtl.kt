package com.cydelix.mobile.android.core.common.config

/**
 * How long cached data stays fresh, in milliseconds.
 */
@JvmField
val CACHE_TTL: Long = Constants.cacheTtlA
