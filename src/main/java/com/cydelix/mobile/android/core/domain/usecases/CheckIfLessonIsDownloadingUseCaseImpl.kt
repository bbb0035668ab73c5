/*
 * Answers whether one lesson is downloading. The current language combination and auth data supply
 * the locale, learn language and user id passed to the lesson download manager.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CheckIfLessonIsDownloadingUseCaseImpl(
        private val languageCombinationsRepository: LanguageCombinationSource,
        private val authRepository: AuthService,
        private val lessonDownloadManager: DownloadDataTaskManager<Lesson>
): CheckIfLessonIsDownloadingUseCase {

    /**
     * A failure in the combination and auth lookup or in the manager query is reported as false,
     * not as an error. The work is subscribed on the io scheduler.
     */
    override fun isDownloading(lesson: Lesson): Single<Boolean> =
            languageCombinationAndAuth(languageCombinationsRepository, authRepository).toSingle()
                    .map { lessonDownloadManager.isDownloading(it.locale, it.learnLanguage, it.userId, lesson) }
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
}
