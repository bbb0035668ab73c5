/*
 * File-backed GraphStorage that keeps each graph as a JSON file in the given directory.
 */
package com.cydelix.mobile.android.core.data.learnlanguage.local

import com.cydelix.mobile.android.core.common.config.Clock
import com.squareup.moshi.Moshi
import java.io.File

class GraphStorageImpl(
    moshi: Moshi,
    clock: Clock,
    private val storageDir: File
) : GraphStorage(moshi, clock)
{
    override fun getStorageDir(): File = this.storageDir

    /**
     * For example, locale en, alpha3 deu and uuid abc give en_deu_abc_graph.json.
     */
    override fun fileName(key: GraphStorageKey) = "${key.locale}_${key.learnLanguageAlpha3}_${key.uuid}_graph.json"
}
