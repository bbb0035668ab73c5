package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents
import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.cydelix.mobile.android.core.domain.utils.NetworkUtils
import com.cydelix.mobile.android.core.domain.utils.runOnNetwork
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Completable

/**
 * Downloads the next review sessions when the content download preference allows it on the
 * current network; a download while none is stored yet is tracked as not started by the user.
 */
class AutoDownloadReviewSessionUseCase(
    private val contentDownloadPreference: Preference<DownloadMode>,
    private val downloadReviewSessionUseCase: DownloadReviewSessionUseCase,
    private val networkUtils: NetworkUtils,
    private val isReviewSessionAvailableLocallyUseCase: IsReviewSessionAvailableLocallyUseCase,
    private val contentDownloadEvents: ContentDownloadEvents
) : AutomaticDownloadNextReviewSessionBasedOnNetworkUseCase {

    /**
     * Nothing below runs unless runOnNetwork allows it for the stored mode and the current
     * connection.
     */
    override fun get(): Completable =
        runOnNetwork(networkUtils, contentDownloadPreference) {
            isReviewSessionAvailableLocallyUseCase.available()
                .flatMapCompletable { available ->
                    if (!available) {
                        // Tracked only when no session is stored locally, before the download
                        // starts.
                        contentDownloadEvents.trackReviewSessionDownload(false)
                    }
                    // Downloads even when a session is already stored; emitted items are dropped
                    // and only completion or error counts.
                    downloadReviewSessionUseCase.download().ignoreElements()
                }
        }

    /**
     * The review download reads the stored language combination and account itself.
     */
    override fun warmUp(locale: String, learnLanguageAlpha3: String, uuid: String): Completable = get()
}
