/*
 * Builds the Android media stack: a Config from the Context, then a repository over bundled
 * assets, a network service and on-disk storage. The Retrofit client adapts calls to RxJava2 and
 * parses bodies with Gson. Its base URL comes from the config's scheme, images host and port. One
 * storage instance is shared by every component the repository receives.
 */
@file:JvmName("MediaModuleKt")

package com.cydelix.mobile.android.media.android

import android.content.Context
import com.cydelix.mobile.android.media.api.MediaApiClient
import com.cydelix.mobile.android.commons.media.config.Config
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.commons.media.repositories.MediaRepositoryImpl
import com.cydelix.mobile.android.media.service.MediaServiceImpl
import com.cydelix.mobile.android.media.storage.MediaStorageImpl
import com.cydelix.mobile.android.commons.media_android.storage.BundledContentMediaStorageImpl
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @return [Config] instance for Android
 */
fun androidConfig(context: Context): Config = AndroidMediaConfig(context)

/**
 * @return [MediaRepository] instance for Android
 */
fun mediaRepositoryFor(config: Config, okHttpClient: OkHttpClient, context: Context): MediaRepository {
    val mediaApiClient = Retrofit.Builder()
        .baseUrl(
            HttpUrl.Builder()
                .scheme(config.scheme)
                .host(config.imagesHost)
                .port(config.port)
                .build()
        )
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MediaApiClient::class.java)
    // Created once and passed to all three repository components below, so they read and write the
    // same media directories.
    val storage = mediaStorageFor(config)

    // The bundled-content storage reads from the app's assets and is given the same storage
    // instance.
    return MediaRepositoryImpl(
        BundledContentMediaStorageImpl(context.assets, storage),
        MediaServiceImpl(config, mediaApiClient, storage),
        storage
    )
}

/**
 * @return [MediaStorageImpl] instance for Android
 */
fun mediaStorageFor(config: Config) = MediaStorageImpl(config)
