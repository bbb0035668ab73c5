/*
 * Starts a course download for the current user. languageCombinationAndAuth supplies the locale,
 * learn language and user id, which are passed with the Course to
 * DownloadDataTaskManager.download. The returned Completable finishes once that call has returned.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class StartCourseDownloadUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val downloadCourseTaskManager: DownloadDataTaskManager<Course>
) : StartCourseDownloadUseCase {

    /**
     * The lookup is subscribed on the io scheduler. If it produces no value, toSingle fails with
     * NoSuchElementException and download is never called. An exception thrown by download reaches
     * the subscriber as an error.
     */
    override fun download(course: Course): Completable {
        return languageCombinationAndAuth(
            languageCombinationsRepository,
            authRepository
        )
            .subscribeOn(Schedulers.io())
            .toSingle()
            .doOnSuccess { lca ->
                downloadCourseTaskManager.download(
                    lca.locale,
                    lca.learnLanguage,
                    lca.userId,
                    course
                )
            }
            .ignoreElement()
    }

}
