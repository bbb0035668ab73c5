/*
 * Persists one JSON file per key under a subclass-supplied directory, serialising values with
 * Moshi for the given value class. Writes go through the Consumer from update, which store wraps
 * in a Completable. Reads, metadata and existence checks resolve the same path from getStorageDir
 * and fileName, and read or metadata failures become empty Maybes.
 */
package com.cydelix.mobile.android.core.data.entities.alphabet

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.file.touch
import com.cydelix.mobile.android.core.data.utils.meta.FileTimestamps
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File

abstract class JsonFileStore<KEY: ActiveCourseKey, VALUE>(
    protected val moshi: Moshi,
    private val clock: Clock,
    private val valueClass: Class<VALUE>
) : Store<KEY, VALUE> {

    fun store(key: KEY, value: VALUE) =
        Store.StoreDefaults.store(this, key, value)

    override fun get(key: KEY): Maybe<VALUE> =
        Maybe.fromCallable {
            val json = File(getStorageDir(), fileName(key)).readText()
            // A null parse result fails the !! check, which onErrorComplete turns into an empty
            // Maybe, as it does for a missing file.
            moshi.adapter(valueClass).fromJson(json)!!
        }
            .onErrorComplete()

    override fun update(key: KEY): Consumer<VALUE> =
        Consumer {
            val base = getStorageDir()
            // mkdirs is always attempted; the value is only written when the directory is available
            if (!base.exists() and !base.mkdirs()) {
                return@Consumer
            }

            val file = File(base, fileName(key))
            file.writeText(moshi.adapter(valueClass).toJson(it))
            file.touch(clock)
        }

    override fun metadata(key: KEY): Maybe<FileTimestamps> =
        Maybe.fromCallable { File(getStorageDir(), fileName(key)) }
            .map(MetadataMapper)
            .onErrorComplete()

    /**
     * Deletes the whole storage directory, so every key's file goes; the Boolean from
     * deleteRecursively is discarded.
     */
    override fun clearAll(): Completable =
        Completable.fromCallable { getStorageDir().deleteRecursively() }

    override fun contains(key: KEY): Boolean =
        File(getStorageDir(), fileName(key)).exists()

    fun delete(key: KEY) {
        File(getStorageDir(), fileName(key)).delete()
    }

    protected abstract fun getStorageDir(): File
    protected abstract fun fileName(key: KEY): String

    private object MetadataMapper: Function<File, FileTimestamps> {
        override fun apply(t: File): FileTimestamps = fromFile(t)

        /**
         * Both timestamps come from lastModified, so created and last-updated are equal; a missing
         * file gives 0 for both.
         */
        fun fromFile(file: File) = FileTimestamps(
            createdMillis = file.lastModified(),
            lastUpdatedMillis = file.lastModified()
        )
    }
}
