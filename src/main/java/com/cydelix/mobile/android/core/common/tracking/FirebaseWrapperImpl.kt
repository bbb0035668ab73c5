/*
 * Supplies FirebaseAnalytics from the stored Context, calling getInstance on every access instead
 * of keeping a field.
 */
package com.cydelix.mobile.android.core.common.tracking

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseWrapperImpl(private val context: Context) : FirebaseWrapper {

    override val firebase: FirebaseAnalytics
        get() = FirebaseAnalytics.getInstance(context)
}
