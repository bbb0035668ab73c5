/*
 * Keeps the active course in a local store keyed by locale, learning language and uuid. Reads
 * check that store first and fall back to the remote ActiveCourseRepository, whose result is then
 * stored. Updates write locally before calling the service. The current lesson is kept in one
 * preference: a read takes its first value, drops the default instance and keeps it only when its
 * locale and language match.
 */
package com.cydelix.mobile.android.core.domain.repositories

import com.cydelix.mobile.android.core.data.cache.ActiveCourseLocalStorage
import com.cydelix.mobile.android.core.data.cache.ActiveCourseLocalStorageKey
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseRepository
import com.cydelix.mobile.android.core.data.entities.ActiveCourse
import com.cydelix.mobile.android.core.data.entities.ActiveCourseOverview
import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class CourseRepositoryImpl(
    private val activeCourseLocalStorage: ActiveCourseLocalStorage,
    private val service: ActiveCourseRepository,
    private val currentLessonPref: Preference<CurrentLesson>
) : CourseRepository {

    // Takes the first emitted value, dropping it when it is the very instance returned by defaultValue().
    private fun <T> Preference<T>.asMaybe(): Maybe<T> {
        // Captured so the filter can compare against this preference's defaultValue() rather than the emitted
        // value's receiver.
        val preference = this
        // firstElement makes this a one-shot read rather than a stream of later changes. The
        // identity check means a stored value that equals the default but is a different object
        // still passes.
        return asObservable()
            .firstElement()
            .filter { it !== preference.defaultValue() }
    }

    /**
     * The key takes locale, language, uuid, while the public methods take locale, uuid, language,
     * so callers must reorder.
     */
    private fun activeCourseKey(locale: String, learnLanguageAlpha3: String, uuid: String) =
        ActiveCourseLocalStorageKey(locale, learnLanguageAlpha3, uuid)

    // Falls back to the backend and stores its result when nothing is available locally.
    override fun getActiveCourse(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String
    ): Single<ActiveCourse> {
        val activeCourseKey = activeCourseKey(locale, learnLanguageAlpha3, uuid)
        // An empty local Maybe becomes a NoSuchElementException through toSingle, which
        // onErrorResumeNext catches, so a local read error also falls back. The backend Single is
        // built on every call but subscribed only on that fallback.
        return activeCourseLocalStorage.get(activeCourseKey)
            .toSingle()
            .onErrorResumeNext(
                service.getActiveCourse(locale, uuid, learnLanguageAlpha3)
                    .doOnSuccess(activeCourseLocalStorage.update(activeCourseKey))
            )
    }

    /**
     * If the local store fails, the service is never called; the service receives courseId only,
     * so courseOverviewId is kept locally.
     */
    override fun updateActiveCourse(
        locale: String,
        uuid: String,
        learnLanguageAlpha3: String,
        courseOverviewId: String,
        courseId: String
    ): Completable = activeCourseLocalStorage
        .store(
            activeCourseKey(locale, learnLanguageAlpha3, uuid),
            ActiveCourse(courseId, ActiveCourseOverview(courseOverviewId))
        )
        .andThen(service.updateActiveCourse(locale, uuid, learnLanguageAlpha3, courseId))

    /**
     * Completes empty when no lesson is set, or when the saved lesson's locale or language differs
     * from the requested pair.
     */
    override fun getCurrentLesson(locale: String, learnLanguageAlpha3: String): Maybe<CurrentLesson> =
        currentLessonPref.asMaybe()
            .filter { it.locale == locale && it.learnLanguageAlpha3 == learnLanguageAlpha3 }

    /**
     * fromAction defers the write until subscription; calling this without subscribing changes
     * nothing.
     */
    override fun setCurrentLesson(lesson: CurrentLesson): Completable =
        Completable.fromAction { currentLessonPref.set(lesson) }

    /**
     * After deletion, asMaybe sees the defaultValue() instance and completes empty.
     */
    override fun deleteCurrentLesson(): Completable =
        Completable.fromAction { currentLessonPref.delete() }
}
