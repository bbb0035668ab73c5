package com.cydelix.mobile.android.core.domain.download

import android.content.Context
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.MediaDownloader
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskFactory
import com.cydelix.mobile.android.core.domain.download.DownloadDataTask
import com.cydelix.mobile.android.core.domain.download.DownloadLessonTask
import com.cydelix.mobile.android.core.domain.repositories.TutorialRepository

class DownloadLessonTaskFactoryImpl(
        private val context: Context,
        private val tutorialRepository: TutorialRepository,
        private val mediaDownloader: MediaDownloader
) : DownloadDataTaskFactory<Lesson> {

    /**
     * Each call builds a new task, so a lesson download never reuses state from an earlier or
     * cancelled one.
     */
    override fun create(): DownloadDataTask<Lesson> {
        return DownloadLessonTask(context, tutorialRepository, mediaDownloader)
    }
}
