/*
 * Narrows the generic JSON file store to arrays of review sessions keyed by
 * ReviewSessionStorageKey, leaving the directory and file naming to subclasses.
 */
package com.cydelix.mobile.android.core.data.reviewsession.local

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.ReviewSession
import com.cydelix.mobile.android.core.data.entities.alphabet.JsonFileStore
import com.squareup.moshi.Moshi

abstract class ReviewSessionListLocalStorage(
    moshi: Moshi,
    clock: Clock
): JsonFileStore<ReviewSessionStorageKey, Array<ReviewSession>>(
    moshi,
    clock,
    Array<ReviewSession>::class.java
)
