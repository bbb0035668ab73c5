/*
 * Decides from an Android Intent whether it counts as a deep link.
 */
package com.cydelix.mobile.android.core.presentation.base.routing

import android.content.Intent

interface IsDeepLink {

    fun evaluate(intent: Intent): Boolean
}
