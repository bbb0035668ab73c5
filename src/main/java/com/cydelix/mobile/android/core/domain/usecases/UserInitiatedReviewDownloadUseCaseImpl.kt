/*
 * Starts a review download for the current language combination and signed-in user, and records a
 * download event when no review session is stored locally yet. download pairs the
 * combination-and-auth value with the local availability flag, runs on the io scheduler, and on
 * success hands locale, learnLanguage and userId to the review task manager. The returned
 * Completable drops the paired value and carries only completion or error.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.download.download
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import com.cydelix.mobile.android.core.domain.utils.pairWith
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class UserInitiatedReviewDownloadUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val downloadReviewTaskManager: DownloadDataTaskManager<Review>,
    private val isReviewSessionAvailableLocallyUseCase: IsReviewSessionAvailableLocallyUseCase,
    private val contentDownloadEvents: ContentDownloadEvents
) : UserInitiatedReviewDownloadUseCase {

    override fun download(): Completable {
        val lcAuth = languageCombinationAndAuth(languageCombinationsRepository, authRepository)
        // toMaybe turns the availability check into a Maybe so it can be paired with lcAuth
        // through pairWith.
        val available = isReviewSessionAvailableLocallyUseCase.available().toMaybe()
        return lcAuth.pairWith(available)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { (lcAuth, available) ->
                if (!available) {
                    // no review session stored locally yet
                    contentDownloadEvents.trackReviewSessionDownload(true)
                }
                // Runs whether or not a session is already stored locally, because only the event
                // above depends on availability.
                downloadReviewTaskManager.download(lcAuth.locale, lcAuth.learnLanguage, lcAuth.userId)
            }
            .ignoreElement()
    }
}
