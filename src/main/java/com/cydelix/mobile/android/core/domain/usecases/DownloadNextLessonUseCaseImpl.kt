/*
 * Downloads the user's next lesson ahead of time as a single Completable. The premium check gates
 * the lookup of the next lesson. That lesson's ids are turned into a Lesson and handed to the
 * lesson downloader. The whole chain is passed to runOnNetwork together with networkUtils and the
 * download-mode preference.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Include
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.cydelix.mobile.android.core.domain.utils.NetworkUtils
import com.cydelix.mobile.android.core.domain.utils.runOnNetwork
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Completable

class DownloadNextLessonUseCaseImpl(
    private val contentDownloadPreference: Preference<DownloadMode>,
    private val downloadLessonUseCase: DownloadLessonUseCase,
    private val getNextLessonUseCase: GetNextLessonUseCase,
    private val isUserPremiumUseCase: IsUserPremiumUseCase,
    private val networkUtils: NetworkUtils
) : DownloadNextLessonUseCase {

    /**
     * If isPremium emits false, the filter leaves the chain empty, so the Completable completes
     * without looking up or downloading anything. An error from any step fails it.
     */
    override fun download(): Completable {
        return runOnNetwork(networkUtils, contentDownloadPreference) {
            // Only premium users get the next lesson downloaded ahead of time
            isUserPremiumUseCase.isPremium()
                .filter { it }
                .flatMapSingleElement { getNextLessonUseCase.get() }
                .flatMapCompletable {
                    // ignoreElements drops the progress items of the lesson download, so only its
                    // completion or error reaches the caller.
                    downloadLessonUseCase.download(
                        Lesson(id = it.lessonId, include = Include(it.lessonIncludeId))
                    ).ignoreElements()
                }
        }
    }
}
