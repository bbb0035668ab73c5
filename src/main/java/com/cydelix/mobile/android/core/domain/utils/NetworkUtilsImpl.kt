/*
 * Answers connectivity queries by reading the ConnectivityManager's active network info afresh on
 * each call.
 */
package com.cydelix.mobile.android.core.domain.utils

import android.net.ConnectivityManager

class NetworkUtilsImpl(private val connectivityManager: ConnectivityManager) : NetworkUtils {

    /**
     * A network still connecting counts as connected; no active network gives false.
     */
    override fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true

    /**
     * No active network gives false, since null never equals TYPE_MOBILE.
     */
    override fun isActiveNetworkMobile(): Boolean =
        connectivityManager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
}
