/*
 * Cancels one lesson's download. It first resolves the current language combination and auth data,
 * then hands the locale, learning language and user id, together with the lesson, to the lesson
 * download manager. Work is subscribed on the io scheduler. The resolved value is dropped, so
 * callers see only completion or an error.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class CancelLessonDownloadUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val lessonDownloadManager: DownloadDataTaskManager<Lesson>
) : CancelLessonDownloadUseCase {

    override fun cancel(lesson: Lesson): Completable {
        return languageCombinationAndAuth(
            languageCombinationsRepository, authRepository
        ).doOnSuccess {
            // The cancel call runs as a side effect inside doOnSuccess, so nothing waits on any
            // asynchronous work it may start.
            lessonDownloadManager.cancel(
                it.locale,
                it.learnLanguage,
                it.userId,
                lesson
            )
        }.subscribeOn(Schedulers.io()).ignoreElement()
    }
}
