package com.cydelix.mobile.android.core.presentation.configuration

/**
 * Interface of Firebase instance token provider.
 */
interface FirebaseInstanceToken {
    /**
     * @return Firebase instance token.
     */
    fun token(): String
}
