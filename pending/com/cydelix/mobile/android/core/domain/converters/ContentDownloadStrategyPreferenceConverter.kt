package com.cydelix.mobile.android.core.domain.converters

import com.cydelix.mobile.android.core.domain.models.ContentDownloadStrategy
import com.f2prateek.rx.preferences2.Preference

class ContentDownloadStrategyPreferenceConverter : Preference.Converter<ContentDownloadStrategy> {
    /**
     * Any string other than "manual" or "automatic_mobile", including an empty or unknown stored
     * value, falls back to AUTOMATIC_WIFI.
     */
    override fun deserialize(serialized: String): ContentDownloadStrategy = when (serialized) {
        "manual" -> ContentDownloadStrategy.MANUAL
        "automatic_mobile" -> ContentDownloadStrategy.AUTOMATIC_MOBILE
        else -> ContentDownloadStrategy.AUTOMATIC_WIFI
    }

    /**
     * Stores the enum's own value, so it must match the strings deserialize checks.
     */
    override fun serialize(contentDownloadStrategy: ContentDownloadStrategy): String = contentDownloadStrategy.value
}
