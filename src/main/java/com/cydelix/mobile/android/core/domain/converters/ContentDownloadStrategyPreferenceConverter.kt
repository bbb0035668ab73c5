/*
 * Stores a DownloadMode preference as a string: serialize writes the mode's value, and deserialize
 * maps stored strings back to modes.
 */
package com.cydelix.mobile.android.core.domain.converters

import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.f2prateek.rx.preferences2.Preference

class ContentDownloadStrategyPreferenceConverter : Preference.Converter<DownloadMode> {
    /**
     * Any unrecognized string falls back to AUTOMATIC_WIFI, so unknown stored values never throw.
     */
    override fun deserialize(serialized: String): DownloadMode = when (serialized) {
        "manual" -> DownloadMode.MANUAL
        "automatic_mobile" -> DownloadMode.AUTOMATIC_MOBILE
        else -> DownloadMode.AUTOMATIC_WIFI
    }

    override fun serialize(contentDownloadStrategy: DownloadMode): String = contentDownloadStrategy.value
}
