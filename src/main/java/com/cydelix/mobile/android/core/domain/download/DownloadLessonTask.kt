package com.cydelix.mobile.android.core.domain.download

import android.content.Context
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.DownloadCounter
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import com.cydelix.mobile.android.core.domain.utils.media

/**
 * Downloads a lesson: its content through the repository, which keeps it, then every image and
 * sound it uses. Progress counts the media files.
 */
class DownloadLessonTask(
    private val context: Context,
    private val tutorialRepository: LessonRepository,
    private val mediaDownloader: DownloadCounter
) : DownloadDataTaskImpl<Lesson>() {

    override fun download(locale: String, learnLanguageAlpha3: String, uuid: String, model: Lesson): DownloadLessonTask {
        // A new fetch starts only after the last one is disposed. Calling download while one runs
        // returns the same task without fetching again.
        if (disposable.isDisposed) {
            disposable = mediaDownloader.publishProgress(tutorialRepository.fetchLearningData(locale, learnLanguageAlpha3, uuid, model)
                .map { tutorial -> tutorial.media(context).toList() })
        }
        return this
    }
}
