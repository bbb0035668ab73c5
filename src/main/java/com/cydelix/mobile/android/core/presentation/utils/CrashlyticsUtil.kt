package com.cydelix.mobile.android.core.presentation.utils

/**
 * Sets the user identifier on the crash reporting tool.
 */
interface CrashlyticsUtil {

    /**
     * @param uuid the id of the user.
     */
    fun setUserIdentifier(uuid: String?)
}
