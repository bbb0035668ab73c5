package com.cydelix.mobile.android.media.android

import android.content.Context
import com.cydelix.mobile.android.commons.media.config.Config
import okhttp3.HttpUrl
import java.io.File

class AndroidMediaConfig(private val context: Context): Config {
    // Media goes to the app's external files directory if external storage is available, otherwise to the internal files directory.
    private val mediaRootDirectory: File by lazy {
        if (isExternalStorageAvailable()) {
            // getExternalFilesDir can return null even when the state looks mounted; the non-null
            // assertion then throws on first access of either media directory.
            File(context.getExternalFilesDir(null)!!.path)
        } else {
            File(context.filesDir.path)
        }
    }

    // The origin of the backend stand-in (system property cydelix.backend), when set, serves the media.
    private val backend = System.getProperty("cydelix.backend")?.let { HttpUrl.parse(it) }

    override val scheme = backend?.scheme() ?: "https"

    override val imagesHost = backend?.host() ?: "images.cdn.example"
    override val soundsHost = backend?.host() ?: "sounds.cdn.example"
    override val port = backend?.port() ?: HttpUrl.defaultPort(scheme)

    override val apiVersion = "v1.0.0"

    override val imagesPath = "images"
    override val soundsPath = "sounds"

    /**
     * Both directories resolve the root lazily, so storage state is checked once, at first use,
     * and never re-evaluated afterwards.
     */
    override val imagesDirectory: File by lazy { File(mediaRootDirectory, ".images") }
    override val soundsDirectory: File by lazy { File(mediaRootDirectory, ".sounds") }
}
