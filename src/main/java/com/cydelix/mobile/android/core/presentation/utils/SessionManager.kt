package com.cydelix.mobile.android.core.presentation.utils

import com.cydelix.mobile.android.core.data.locale.local.LocaleProvider
import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig

/**
 * What [CompositeFactory] builds from the flags, the locale and the remote config; nothing asks
 * it for more than its own instance.
 */
@Suppress("UNUSED_PARAMETER")
class SessionManager(
    flagsDrawableProvider: FlagsDrawableProvider,
    localeProvider: LocaleProvider,
    localeUtils: LocaleUtils,
    remoteConfig: RemoteConfig
)
