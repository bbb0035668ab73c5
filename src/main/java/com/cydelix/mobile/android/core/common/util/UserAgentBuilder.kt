/*
 * Contract for producing a user agent string.
 */
package com.cydelix.mobile.android.core.common.util

interface UserAgentBuilder {
    fun build(): String
}
