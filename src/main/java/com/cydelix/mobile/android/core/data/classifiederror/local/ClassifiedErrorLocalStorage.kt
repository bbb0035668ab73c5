package com.cydelix.mobile.android.core.data.classifiederror.local

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.alphabet.JsonFileStore
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedErrorData
import com.squareup.moshi.Moshi
import io.reactivex.Single

/**
 * A JSON file store for ClassifiedErrorData that can also read the copy bundled with the app.
 */
abstract class ClassifiedErrorLocalStorage(
    moshi: Moshi,
    clock: Clock
) : JsonFileStore<ClassifiedErrorStorageKey, ClassifiedErrorData>(
    moshi, clock, ClassifiedErrorData::class.java
) {
    /**
     * Reads the copy bundled with the app, not the JSON file store; the key picks which bundled
     * copy.
     */
    abstract fun getFromAssets(key: ClassifiedErrorStorageKey): Single<ClassifiedErrorData>
}
