/*
 * Retrofit calls that take complete URLs through @Url, so the client's base URL is not used.
 */
package com.cydelix.mobile.android.media.api

import com.cydelix.mobile.android.core.common.media.entities.ImageData
import io.reactivex.Single
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MediaApiClient {
    @Streaming
    @GET
    fun downloadMedia(@Url mediaUrl: HttpUrl): Single<ResponseBody>

    @GET
    fun getImageLicense(@Url licenseUrl: HttpUrl): Single<ImageData>
}
