/*
 * Declares a keyed store that reads values and file timestamps as Maybes and writes through a
 * Consumer returned per key. StoreDefaults.store adapts that Consumer into a Completable by
 * feeding it one value, so the write runs on subscription and completes afterwards.
 */
package com.cydelix.mobile.android.core.data.entities.alphabet

import com.cydelix.mobile.android.core.data.utils.meta.FileTimestamps
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Consumer

interface Store<in KEY: ActiveCourseKey, VALUE> {

    fun get(key: KEY): Maybe<VALUE>

    fun update(key: KEY): Consumer<VALUE>

    fun metadata(key: KEY): Maybe<FileTimestamps>

    fun contains(key: KEY): Boolean

    fun clearAll(): Completable

    object StoreDefaults {
        @JvmStatic
        fun <KEY: ActiveCourseKey, VALUE> store(store: Store<KEY, VALUE>, key: KEY, value: VALUE): Completable =
            Single.just(value)
            .doOnSuccess(store.update(key))
            .ignoreElement()
    }
}
