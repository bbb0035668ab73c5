/*
 * Cancels the review download in the same way as the lesson variant. It resolves the current
 * language combination and auth data, then passes locale, learning language and user id to the
 * review download manager. It targets no single item, so it takes no argument. It runs on the io
 * scheduler, and only completion or an error reaches callers.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import com.cydelix.mobile.android.core.domain.download.Review
import com.cydelix.mobile.android.core.domain.download.cancel
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

internal class CancelReviewDownloadUseCaseImpl(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val reviewDownloadManager: DownloadDataTaskManager<Review>
) : CancelReviewDownloadUseCase {

    override fun cancel(): Completable {
        return languageCombinationAndAuth(
            languageCombinationsRepository, authRepository
        ).doOnSuccess {
            // This is the imported cancel extension with three arguments, not the lesson form that
            // takes an extra item; the call runs as a side effect in doOnSuccess.
            reviewDownloadManager.cancel(
                it.locale,
                it.learnLanguage,
                it.userId
            )
        }.subscribeOn(Schedulers.io()).ignoreElement()
    }
}
