/*
 * Gives callers the FirebaseAnalytics instance through an interface that can be replaced.
 */
package com.cydelix.mobile.android.core.common.tracking

import com.google.firebase.analytics.FirebaseAnalytics

interface FirebaseWrapper {
    val firebase: FirebaseAnalytics
}
