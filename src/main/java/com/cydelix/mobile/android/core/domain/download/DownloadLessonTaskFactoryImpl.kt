/*
 * Supplies lesson download tasks by building a DownloadLessonTask from a fixed context, lesson
 * repository and download counter given at construction.
 */
package com.cydelix.mobile.android.core.domain.download

import android.content.Context
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.DownloadCounter
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskFactory
import com.cydelix.mobile.android.core.domain.download.DownloadDataTask
import com.cydelix.mobile.android.core.domain.download.DownloadLessonTask
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository

class DownloadLessonTaskFactoryImpl(
        private val context: Context,
        private val tutorialRepository: LessonRepository,
        private val mediaDownloader: DownloadCounter
) : DownloadDataTaskFactory<Lesson> {

    /**
     * Each call returns a new task, so tasks are not reused, though they all share the same
     * injected repository and counter.
     */
    override fun create(): DownloadDataTask<Lesson> {
        return DownloadLessonTask(context, tutorialRepository, mediaDownloader)
    }
}
