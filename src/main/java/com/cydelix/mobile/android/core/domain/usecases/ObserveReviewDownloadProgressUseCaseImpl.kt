/*
 * Streams review download progress for the current language combination and signed-in user.
 * flatMapObservable passes the combination-and-auth value to the imported observe extension on the
 * review download manager, keyed by locale, learn language and user id. A null stream becomes an
 * empty Observable that completes at once. Subscription happens on the IO scheduler.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.download.observe
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ObserveReviewDownloadProgressUseCaseImpl internal constructor(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val reviewDownloadManager: DownloadDataTaskManager<Review>
) : ObserveReviewDownloadProgressUseCase {
    override fun observe(): Observable<DownloadProgress> {
        return languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapObservable {
                reviewDownloadManager.observe(it.locale, it.learnLanguage, it.userId) ?: Observable.empty()
            }
            .subscribeOn(Schedulers.io())
    }
}
