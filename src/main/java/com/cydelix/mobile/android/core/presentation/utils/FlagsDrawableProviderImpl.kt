/*
 * Resolves flag drawable ids by name through ResourceProvider, prefixing the given code with
 * ic_flag_. For learned languages, a remote config flag can substitute another drawable.
 */
package com.cydelix.mobile.android.core.presentation.utils

import com.cydelix.mobile.android.core.presentation.configuration.RemoteConfig

class FlagsDrawableProviderImpl(
    private val resourceProvider: ResourceProvider,
    private val remoteConfig: RemoteConfig
) : FlagsDrawableProvider {
    override fun getFlagDrawableForDisplayLanguage(
        countryCode: String
    ): Int {
        return resourceProvider.drawableId("$FLAG_PREFIX$countryCode")
    }

    override fun getFlagDrawableForLearnedLanguage(
        countryCode: String
    ): Int {
        // Uses ic_flag_qae only when is_us_user is true and the code is exactly "eng". For
        // example, "deu" always resolves to ic_flag_deu.
        return if (remoteConfig.getBoolean("is_us_user") &&
            countryCode == "eng"
        ) {
            resourceProvider.drawableId(FLAG_QAE_DRAWABLE)
        } else {
            resourceProvider.drawableId("$FLAG_PREFIX$countryCode")
        }
    }

    private companion object {

        const val FLAG_PREFIX = "ic_flag_"
        const val FLAG_QAE_DRAWABLE = "ic_flag_qae"
    }
}
