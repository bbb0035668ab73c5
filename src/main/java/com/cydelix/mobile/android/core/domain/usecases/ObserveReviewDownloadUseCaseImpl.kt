/*
 * Builds a Review key from the current locale, learn language and account, and passes on only the
 * types of download events whose model equals that key.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Reports what happens to the review download of the current language combination and account.
 */
class ObserveReviewDownloadUseCaseImpl(
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val reviewDownloadManager: DownloadDataTaskManager<Review>
) : ObserveReviewDownloadUseCase {

    /**
     * The combination and account are read once per subscription, so a later change does not
     * update the key. When the lookup is empty, the stream completes with no events.
     */
    override fun observe(): Observable<DownloadDataEventType> =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .flatMapObservable { lca ->
                val review = Review(lca.locale, lca.learnLanguage, lca.userId)
                // Events for any other key are dropped by equality on the model, so Review's
                // equals decides what matches.
                reviewDownloadManager.events()
                    .filter { it.model == review }
                    .map { it.type }
            }
            .subscribeOn(Schedulers.io())
}
