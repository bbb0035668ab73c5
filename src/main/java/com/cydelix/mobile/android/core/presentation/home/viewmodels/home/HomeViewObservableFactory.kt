/*
 * Assembles home-screen data streams from the injected use cases, repository and factories. The
 * method shown passes the active course's lesson contexts straight through as an Observable,
 * adding one retry on failure.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home

import com.cydelix.mobile.android.core.domain.models.LessonContextModel
import com.cydelix.mobile.android.core.domain.repositories.UserService
import com.cydelix.mobile.android.core.domain.usecases.ActiveCourseLessonsContextUseCase
import com.cydelix.mobile.android.core.domain.usecases.StatisticsUseCase as GetCurrentReviewItemsStatistics
import com.cydelix.mobile.android.core.domain.usecases.IsUserPremiumUseCase
import com.cydelix.mobile.android.core.domain.utils.Non5xxErrorsPredicate
import io.reactivex.Observable

internal class HomeViewObservableFactory(
    private val activeCourseLessonsContextUseCase: ActiveCourseLessonsContextUseCase,
    private val getCurrentReviewItemsStatistics: GetCurrentReviewItemsStatistics,
    private val isUserPremiumStatusUseCase: IsUserPremiumUseCase,
    private val userRepository: UserService,
    private val homeViewModelTransformerFactory: HomeViewModelTransformerFactory,
    private val homeViewConsumerFactory: HomeViewConsumerFactory,
) {
    fun updateWithActiveCourseLessonContext(): Observable<List<LessonContextModel>> =
        activeCourseLessonsContextUseCase.getActiveCourseLessonContext().retry(1L,
            Non5xxErrorsPredicate()
        )

}
