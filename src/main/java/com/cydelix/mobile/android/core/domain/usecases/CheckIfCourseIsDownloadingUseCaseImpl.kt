/*
 * Answers whether a course is downloading. It combines the current language combination with auth
 * data, then passes that data's locale, learn language and user id to the course download manager.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CheckIfCourseIsDownloadingUseCaseImpl(
        private val languageCombinationsRepository: LanguageCombinationSource,
        private val authRepository: AuthService,
        private val courseDownloadManager: DownloadDataTaskManager<Course>
): CheckIfCourseIsDownloadingUseCase {

    /**
     * Any failure becomes false rather than an error, whether it comes from fetching the
     * combination and auth data or from the manager call. The work runs on the io scheduler.
     */
    override fun isDownloading(course: Course): Single<Boolean> =
            languageCombinationAndAuth(languageCombinationsRepository, authRepository).toSingle()
                    .map { courseDownloadManager.isDownloading(it.locale, it.learnLanguage, it.userId, course) }
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
}
