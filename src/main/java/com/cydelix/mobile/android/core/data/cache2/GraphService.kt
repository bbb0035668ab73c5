/*
 * Contract for loading a Graph for one locale, learning language and account uuid.
 */
package com.cydelix.mobile.android.core.data.cache2

import com.cydelix.mobile.android.core.data.entities.Graph
import io.reactivex.Single

interface GraphService {
    /**
     * By default asks for lessons with their include and image data, plus course and
     * course-overview images, each as an indexed includes query key.
     */
    fun get(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        includes: Map<String, String> = mapOf(
            "includes[0]" to "learn_language.course_overviews.courses.lessons.include",
            "includes[1]" to "learn_language.course_overviews.courses.lessons.image",
            "includes[2]" to "learn_language.course_overviews.courses.image",
            "includes[3]" to "learn_language.course_overviews.image"
        )
    ): Single<Graph>
}
