/*
 * Downloads a lesson by resolving the current language combination and user, then passing the
 * locale, learn language and user id with the lesson to the download task manager. The manager's
 * progress emissions become the result.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DownloadLessonUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val lessonDownloadManager: DownloadDataTaskManager<Lesson>
) : DownloadLessonUseCase {

    override fun download(lesson: Lesson): Observable<DownloadProgress> {
        // subscribeOn at the end moves subscription of the whole chain, including the language and
        // auth lookup, onto the RxJava IO scheduler.
        return languageCombinationAndAuth(languageCombinationsRepository, authRepository)
            .flatMapObservable {
                lessonDownloadManager.download(
                    it.locale,
                    it.learnLanguage,
                    it.userId,
                    lesson
                )
            }
            .subscribeOn(Schedulers.io())
    }
}
