/*
 * Specializes the generic JSON file store to ActiveCourse values keyed by
 * ActiveCourseLocalStorageKey, leaving the storage directory and file naming to subclasses.
 */
package com.cydelix.mobile.android.core.data.cache

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import com.cydelix.mobile.android.core.data.entities.alphabet.JsonFileStore
import com.squareup.moshi.Moshi

abstract class ActiveCourseLocalStorage(
    moshi: Moshi,
    clock: Clock
) : JsonFileStore<ActiveCourseLocalStorageKey, ActiveCourse>(
    moshi, clock, ActiveCourse::class.java
)
