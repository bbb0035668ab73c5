/*
 * Stores each active course as a JSON file in the directory passed in, named from the key's user,
 * locale and learned language, e.g. "7_en_de.json".
 */
package com.cydelix.mobile.android.core.data.cache

import com.cydelix.mobile.android.core.common.config.Clock
import com.squareup.moshi.Moshi
import java.io.File

class ActiveCoursesLocalStorageImpl(
    moshi: Moshi,
    clock: Clock,
    private val storageDir: File
) : ActiveCourseLocalStorage(moshi, clock) {
    override fun getStorageDir(): File = storageDir

    override fun fileName(key: ActiveCourseLocalStorageKey): String =
        "${key.userId}_${key.locale}_${key.learnLanguage}.json"
}
