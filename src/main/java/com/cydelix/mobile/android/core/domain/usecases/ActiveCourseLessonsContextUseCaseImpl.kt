/*
 * Builds, for the signed-in user, a list of lesson context entries for the user's active course.
 * The user from observeAuth, the locale and learn language from the language combination, and the
 * course id and overview from the active course all flow down the chain. The course graph fetched
 * with all of them is then turned into entries.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.models.LessonContextModel
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.CourseRepository
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import io.reactivex.Observable

class ActiveCourseLessonsContextUseCaseImpl(
    private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
    private val authRepository: AuthService,
    private val courseRepository: CourseRepository,
    private val getGraphRepository: GraphRepository
) : ActiveCourseLessonsContextUseCase {
    /**
     * When the course graph lookup completes empty, nothing is emitted for that combination.
     * Otherwise a course with three lessons yields a list of three entries that share overview.id
     * and the same course object.
     */
    override fun getActiveCourseLessonContext(): Observable<List<LessonContextModel>> =
        authRepository.observeAuth().flatMapObservable { auth ->
                getLanguageCombinationUseCase.fetchLanguageCombinations().flatMapMaybe { (locale, learnLanguage) ->
                    courseRepository.getActiveCourse(
                        locale,
                        auth.uuid,
                        learnLanguage
                    ).flatMapMaybe { (courseId, overview) ->
                        // Each lesson of the active course becomes one context entry
                        getGraphRepository.getCourse(
                            locale,
                            learnLanguage,
                            auth.uuid,
                            overview.id,
                            courseId
                        ).map { course ->
                            course.lessons.map { lesson ->
                                LessonContextModel(
                                    overview.id,
                                    course,
                                    lesson
                                )
                            }
                        }
                    }
                }.toObservable()
            }
}
