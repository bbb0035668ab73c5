/*
 * Cancels a course download for the current user. The locale, learn language and user id come from
 * languageCombinationAndAuth and are passed with the Course to DownloadDataTaskManager.cancel. The
 * chain matches StartCourseDownloadUseCaseImpl except for the final call.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class StopCourseDownloadUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val downloadCourseTaskManager: DownloadDataTaskManager<Course>
) : StopCourseDownloadUseCase {

    /**
     * The lookup runs on the io scheduler. An empty lookup makes toSingle fail with
     * NoSuchElementException, so cancel is not called and the subscriber gets that error instead
     * of completion.
     */
    override fun cancel(course: Course): Completable {
        return languageCombinationAndAuth(
            languageCombinationsRepository,
            authRepository
        )
            .subscribeOn(Schedulers.io())
            .toSingle()
            .doOnSuccess { languageCombinationAndAuth ->
                downloadCourseTaskManager.cancel(
                    languageCombinationAndAuth.locale,
                    languageCombinationAndAuth.learnLanguage,
                    languageCombinationAndAuth.userId,
                    course
                )
            }
            .ignoreElement()
    }
}
