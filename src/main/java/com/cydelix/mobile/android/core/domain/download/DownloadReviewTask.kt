package com.cydelix.mobile.android.core.domain.download

import android.content.Context
import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.domain.DownloadCounter
import com.cydelix.mobile.android.core.domain.repositories.ReviewRepository
import com.cydelix.mobile.android.core.domain.utils.media
import io.reactivex.Observable

/**
 * Downloads the next review sessions of both exercise types, which the repository keeps, then
 * every image and sound they use. Progress counts the media files.
 */
class DownloadReviewTask(
    private val context: Context,
    private val reviewSessionRepository: ReviewRepository,
    private val mediaDownloader: DownloadCounter
) : DownloadDataTaskImpl<Review>() {

    /**
     * A call while an earlier download still runs returns this same task and starts nothing new; a
     * new download starts only once the previous subscription is disposed.
     */
    override fun download(locale: String, learnLanguageAlpha3: String, uuid: String, model: Review): DownloadReviewTask {
        if (disposable.isDisposed) {
            // Flashcard sessions load before write sessions, and a file used by both is listed
            // once, so the list's size is the media count.
            disposable = mediaDownloader.publishProgress(Observable.just(ExerciseType.FLASHCARD, ExerciseType.WRITE)
                .concatMap { reviewSessionRepository.loadSessions(SESSION_SIZE, locale, uuid, learnLanguageAlpha3, it) }
                .flatMapIterable { it.vocabulary.media(context) }
                .distinct()
                .toList())
        }
        return this
    }

    private companion object {
        /**
         * How many review sessions of each exercise type are kept ready.
         */
        const val SESSION_SIZE = 5
    }
}
