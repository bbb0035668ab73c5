package com.cydelix.mobile.android.core.domain.download

/**
 * The review sessions of one locale, learn language and account, as the thing a review download
 * is keyed by.
 */
data class Review(val locale: String, val learnLanguageAlpha3: String, val uuid: String)
