/*
 * Tells runOnNetwork whether a network is up and whether it is mobile.
 */
package com.cydelix.mobile.android.core.domain.utils

interface NetworkUtils {
    fun isConnected(): Boolean

    fun isActiveNetworkMobile(): Boolean
}
