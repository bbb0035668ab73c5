/*
 * Builds the network client for the survey API. An OkHttp client with a disk response cache, plus
 * request logging when the config enables it, is passed to Retrofit, which generates the
 * EthnioApiClient implementation with RxJava 2 return types and Gson JSON parsing.
 */
package com.cydelix.mobile.ethnioandroid

import android.content.Context
import com.cydelix.mobile.ethnioandroid.config.Config
import com.cydelix.mobile.ethnioandroid.internal.api.EthnioApiClient
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal fun default(context: Context, config: Config): EthnioApiClient {

    // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, and the cache lives in the app's
    // cache directory.
    val okHttpCache = Cache(File(context.cacheDir, ".ethnio.okhttp.cache"), 10 * 1024 * 1024L)

    val okHttpClient = OkHttpClient.Builder()
            .cache(okHttpCache)
            .apply {
                if (config.isLoggingEnabled) {
                    addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
                }
            }.build()

    val apiClient: Retrofit = Retrofit.Builder()
            .baseUrl(config.ethnioApiBaseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    return apiClient.create(EthnioApiClient::class.java)
}
