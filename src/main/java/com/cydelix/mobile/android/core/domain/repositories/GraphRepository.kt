/*
 * Loads the course graph, a single course from it and its unlock state, each keyed by locale,
 * learn language and uuid, in that order.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Graph
import io.reactivex.Maybe
import io.reactivex.Single

interface GraphRepository {
    /**
     * Returns a Maybe, so a course that isn't found can complete empty.
     */
    fun getCourse(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        courseOverviewUuid: String,
        courseUuid: String
    ): Maybe<Course>

    fun get(locale: String, learnLanguageAlpha3: String, uuid: String): Single<Graph>

    fun fetchUnlockState(locale: String, learnLanguageAlpha3: String, uuid: String): Single<Boolean>

    fun isUnlocked(locale: String, learnLanguageAlpha3: String, uuid: String): Single<Boolean>
}
