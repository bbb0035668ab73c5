/*
 * Builds the user agent once, on the first build() call, from the app version, SDK version, device
 * model and system locale. Later calls return the same cached string, so later changes to these
 * values are not reflected.
 */
package com.cydelix.mobile.android.core.common.util

import com.cydelix.mobile.android.core.common.util.DeviceInfo
import com.cydelix.mobile.android.core.common.device.AppSettings
import com.cydelix.mobile.android.core.common.device.LocaleProvider
import java.util.Locale

/**
 * Builder to create and format a custom user agent header.
 * The structure is:
 * Cydelix[-FLAVOR]/<version> (Android <build>.0; <device>; Google; Google; <locale>)
 */
internal class UserAgentBuilderImpl(
    private val deviceInfo: AppSettings,
    private val systemLocaleProvider: LocaleProvider,
    private val appVersionProvider: AppVersion,
    private val buildInfo: DeviceInfo,
    private val flavor: String,
) : UserAgentBuilder {

    override fun build() = userAgent

    private val userAgent by lazy {
        // Flavor "multi" adds no suffix; for example, flavor "de" yields "Cydelix-DE/…".
        val marketSuffix =
            if (flavor == "multi") "" else "-${flavor.uppercase(Locale.US)}"
        "Cydelix$marketSuffix/${appVersionProvider.getVersionName()} (" +
            "Android ${buildInfo.getSdkVersion()}.0; " +
            "${deviceInfo.getModel()}; Google; Google; " +
            "${systemLocaleProvider.getLocale()})"
    }
}
