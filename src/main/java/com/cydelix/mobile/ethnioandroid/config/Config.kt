package com.cydelix.mobile.ethnioandroid.config

/**
 * Settings of the survey client: whether it logs, where the survey service is, and how many
 * shown survey ids it remembers. The backend setting (system property cydelix.backend), when set,
 * is the survey service.
 */
data class Config @JvmOverloads constructor(
    val isLoggingEnabled: Boolean,
    val ethnioApiBaseUrl: String = System.getProperty("cydelix.backend")?.let { "$it/" } ?: "https://survey.service.example/",
    val limit: Int = 10
)
