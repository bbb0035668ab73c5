/*
 * Streams download progress for one Course under the current language combination and signed-in
 * user. The combination-and-auth value is fetched on the IO scheduler, converted to an Observable,
 * and flatMapped into the download manager's progress stream. That stream is keyed by locale,
 * learn language, user id and the course. When the manager returns null for those keys, the result
 * completes without emitting.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ObserveCourseDownloadProgressUseCaseImpl internal constructor(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val courseDownloadManager: DownloadDataTaskManager<Course>
) : ObserveCourseDownloadProgressUseCase {
    override fun observe(course: Course): Observable<DownloadProgress> {
        return languageCombinationAndAuth(languageCombinationsRepository, authRepository)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap {
                courseDownloadManager.observe(
                    locale = it.locale,
                    learnLanguageAlpha3 = it.learnLanguage,
                    uuid = it.userId,
                    type = course
                ) ?: Observable.empty()
            }
    }
}
