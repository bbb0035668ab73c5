/*
 * Finds one course overview inside the user's graph. The current language combination and auth
 * data are read together and used to load the graph. The graph's learn-language overviews are then
 * searched for an entry whose ID matches the given UUID.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CourseOverview
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Maybe

class GetCourseOverviewUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val graphRepository: GraphRepository,
) : GetCourseOverviewUseCase {


    override fun get(courseOverviewUuid: String): Maybe<CourseOverview> {
        // In RxJava 2, Maybe.flatMapSingle fails with NoSuchElementException when its source is
        // empty, so missing language or auth data ends in an error, not an empty result.
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapSingle {
                graphRepository.get(it.locale, it.learnLanguage, it.userId)
            }
            .flatMapMaybe { graph ->
                // Empty when the graph holds no course overview with that UUID
                Maybe.fromCallable { graph.learnLanguage.courseOverviews.firstOrNull { it.id == courseOverviewUuid } }
            }
    }
}
