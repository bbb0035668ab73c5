/*
 * Picks the lesson to play next. It resolves the combination and account, loads the active course
 * for them, fetches that course from the graph and chooses a lesson by its position in the
 * course's list.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The next lesson of the active course: the one after the lesson with the given include id, or,
 * without one, the first lesson not completed yet. Fails with NoSuchElementException when there
 * is none.
 */
class TrainerUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val courseRepository: CourseRepository,
    private val graphRepository: GraphRepository
) : GetNextLessonUseCase {

    /**
     * A missing combination or account fails here with NoSuchElementException from toSingle.
     */
    override fun get(lessonIncludeId: String?): Single<CurrentLesson> =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .toSingle()
            .flatMap { lca ->
                courseRepository.getActiveCourse(lca.locale, lca.userId, lca.learnLanguage)
                    .flatMap { activeCourse ->
                        val courseOverviewId = activeCourse.activeCourseOverview.id
                        // An empty getCourse result also becomes NoSuchElementException through
                        // toSingle.
                        graphRepository.getCourse(lca.locale, lca.learnLanguage, lca.userId, courseOverviewId, activeCourse.id)
                            .toSingle()
                            .map { course ->
                                val lessons = course.lessons
                                // With an include id, the lesson after its first match is taken.
                                // For lessons [a, b, c] and b's include id, index 1 + 1 gives c.
                                // An id that is not found gives -1 + 1 = 0, which is the first
                                // lesson, and c's id gives index 3, which is past the end and so
                                // null.
                                val next = if (lessonIncludeId == null) lessons.firstOrNull { !it.isCompleted }
                                else lessons.getOrNull(lessons.indexOfFirst { it.includeId == lessonIncludeId } + 1)
                                // A chosen lesson that lacks an id or an include id also counts as
                                // no next lesson.
                                if (next?.id == null || next.includeId == null) throw NoSuchElementException("No next lesson")
                                CurrentLesson(courseOverviewId, course.id, next.id!!, next.includeId!!, lca.locale, lca.learnLanguage)
                            }
                    }
            }
            .subscribeOn(Schedulers.io())
}
