/*
 * Builds a language-learning graph keyed by locale, learn-language code and uuid, and derives
 * course and unlock data from it. get passes the expiry policy and the storage and service calls
 * for one key to Combiners.combine. The other methods start from that Single, except
 * fetchUnlockState, which asks the service directly first. getCourse picks one course and marks
 * its lessons completed from completion rows in the DAO.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Graph
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion
import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorage
import com.cydelix.mobile.android.core.data.learnlanguage.local.GraphStorageKey
import com.cydelix.mobile.android.core.data.cache2.GraphService
import com.cydelix.mobile.android.core.data.completion.local.CompletionsDao
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies
import com.cydelix.mobile.android.core.data.utils.combiner.Combiners
import io.reactivex.Maybe
import io.reactivex.Single

class GraphRepositoryImpl(
    private val policy: CachePolicies.Expiry,
    private val storage: GraphStorage,
    private val service: GraphService,
    private val completionsDao: CompletionsDao
) : GraphRepository {

    override fun getCourse(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        courseOverviewUuid: String,
        courseUuid: String
    ): Maybe<Course> {
        return get(locale, learnLanguageAlpha3, uuid).flatMapMaybe { graph: Graph ->
            val course = graph.findCourse(courseOverviewUuid, courseUuid)
            // If the graph has no matching course, the Maybe ends empty and the completion step
            // below never runs.
            if (course == null) Maybe.empty()
            else Maybe.just(course)
        }.map { course: Course ->
            course.copy(
                lessons = completeLessons(
                    course = course,
                    locale = locale,
                    learnLanguageAlpha3 = learnLanguageAlpha3,
                    uuid = uuid
                )
            )
        }
    }

    override fun get(locale: String, learnLanguageAlpha3: String, uuid: String): Single<Graph> {
        return GraphStorageKey(
            locale = locale,
            learnLanguageAlpha3 = learnLanguageAlpha3,
            uuid = uuid
        ).let {
            // The storage get, update and metadata calls all receive the same key instance, while
            // the service call takes the raw arguments.
            Combiners.combine(
                policy,
                storage.get(it),
                service.get(locale, learnLanguageAlpha3, uuid),
                storage.update(it),
                storage.metadata(it)
            )
        }
    }

    override fun fetchUnlockState(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String
    ): Single<Boolean> {
        // Tries the service with the learn_language include first. On failure it falls back to
        // get, and if that also fails it reports false instead of an error.
        return service
            .get(locale, learnLanguageAlpha3, uuid, mapOf("includes[0]" to "learn_language"))
            .onErrorResumeNext(get(locale, learnLanguageAlpha3, uuid))
            .map { it.findLearnLanguage().isUnlocked }
            .onErrorReturn { false }
    }

    override fun isUnlocked(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String
    ): Single<Boolean> {
        // Unlike fetchUnlockState, any error from get reaches the subscriber unchanged.
        return get(locale, learnLanguageAlpha3, uuid)
            .map { it.findLearnLanguage().isUnlocked }
    }

    private fun completeLessons(
        course: Course,
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
    ): List<Lesson> {
        return course.lessons
            .map { lesson ->
                val completions = completionsDao.findCompletions(
                    locale,
                    learnLanguageAlpha3,
                    uuid,
                    course.id
                ).associateBy(UserCompletion::lessonUuid)
                // This only ever sets isCompleted to true, so a lesson with no matching completion
                // keeps its existing flag. For example, completions for lessons A and B mark A and
                // B and leave C as it was.
                if (completions.containsKey(lesson.id)) lesson.copy(isCompleted = true) else lesson
            }
    }
}
