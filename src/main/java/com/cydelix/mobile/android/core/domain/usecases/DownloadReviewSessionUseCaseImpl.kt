/*
 * Downloads the review session for the current language combination and user. The single result of
 * languageCombinationAndAuth supplies the locale, learn language and user id. These are passed to
 * the download extension of the review task manager, whose DownloadProgress items are re-emitted
 * unchanged to the caller.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.download.download
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DownloadReviewSessionUseCaseImpl(
        private val languageCombinationRepository: LanguageCombinationSource,
        private val authRepository: AuthService,
        private val reviewTaskManager: DownloadDataTaskManager<Review>
) : DownloadReviewSessionUseCase {

    /**
     * subscribeOn(Schedulers.io()) makes the subscription happen on the IO scheduler. The language
     * and auth lookup therefore does not start on the subscribing thread.
     */
    override fun download(): Observable<DownloadProgress> =
            languageCombinationAndAuth(languageCombinationRepository, authRepository)
                    .flatMapObservable {
                        // One download starts once the lookup emits. If the lookup fails, its
                        // error reaches the caller and no download is started.
                        reviewTaskManager
                                .download(
                                        it.locale,
                                        it.learnLanguage,
                                        it.userId
                                )
                    }
                    .subscribeOn(Schedulers.io())
}
