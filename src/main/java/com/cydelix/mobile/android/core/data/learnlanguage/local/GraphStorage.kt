package com.cydelix.mobile.android.core.data.learnlanguage.local

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.data.entities.Graph
import com.cydelix.mobile.android.core.data.entities.alphabet.JsonFileStore
import com.squareup.moshi.Moshi

/**
 * A JSON file store that keeps one Graph per GraphStorageKey. Subclasses choose the directory and
 * the file name.
 */
abstract class GraphStorage(
    moshi: Moshi,
    clock: Clock
) : JsonFileStore<GraphStorageKey, Graph>(
    moshi, clock, Graph::class.java
)
