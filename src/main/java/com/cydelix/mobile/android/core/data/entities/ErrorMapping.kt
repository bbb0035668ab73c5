/*
 * Converts an error response body through Retrofit into ErrorData and returns its error, or
 * Error.UNKNOWN when absent.
 */
package com.cydelix.mobile.android.core.data.entities

import okhttp3.ResponseBody
import retrofit2.Retrofit

fun ResponseBody?.toError(retrofit: Retrofit) : Error {
    val body = this ?: return Error.UNKNOWN
    val converter = retrofit.responseBodyConverter<ErrorData>(ErrorData::class.java, arrayOf())

    return converter.convert(body)?.error ?: Error.UNKNOWN
}
