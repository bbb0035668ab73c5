/*
 * Reads classified error data for a language pair from a bundled JSON asset and parses it with the
 * inherited Moshi instance. The read waits until the returned Single is subscribed, and
 * getStorageDir only exposes the injected directory.
 */
package com.cydelix.mobile.android.core.data.classifiederror.local

import android.content.res.AssetManager
import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import com.squareup.moshi.Moshi
import io.reactivex.Single
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

class ClassifiedErrorLocalStorageImpl(
    moshi: Moshi,
    clock: Clock,
    private val storageDir: File,
    private val assetManager: AssetManager
) : ClassifiedErrorLocalStorage(moshi, clock) {
    override fun getFromAssets(key: ClassifiedErrorStorageKey): Single<ClassifiedErrorData> {
        return Single.fromCallable {
            assetManager.open(fileName(key)).use { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    val localFormat = reader.readText()
                    // A null parse result reaches subscribers as an error from fromCallable, not
                    // as an emitted value.
                    moshi.adapter(ClassifiedErrorData::class.java).fromJson(localFormat)
                }
            }
        }
    }

    override fun getStorageDir(): File = storageDir

    /**
     * For example, display "EN" and learn "De" give "en_de.json"; the English locale keeps the
     * lowercasing independent of the device locale.
     */
    override fun fileName(key: ClassifiedErrorStorageKey): String =
        "${key.displayLanguage}_${key.learnLanguage}.json".lowercase(Locale.ENGLISH)
}
