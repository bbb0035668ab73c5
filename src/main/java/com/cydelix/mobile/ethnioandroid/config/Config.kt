package com.cydelix.mobile.ethnioandroid.config

/**
 * Settings of the survey client: whether it logs, where the survey service is, and how many
 * shown survey ids it remembers.
 */
data class Config @JvmOverloads constructor(
    val isLoggingEnabled: Boolean,
    val ethnioApiBaseUrl: String = "https://ethn.io/",
    val limit: Int = 10
)
