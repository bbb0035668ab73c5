package com.cydelix.mobile.android.core.domain.download

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson

/**
 * Makes the course download tasks; each downloads its lessons through [lessons].
 */
class LessonList(private val lessons: DownloadDataTaskManager<Lesson>) : DownloadDataTaskFactory<Course> {
    /**
     * Each call makes a new task, and all of them share the one lesson manager.
     */
    override fun create(): DownloadDataTask<Course> = DownloadCourseTaskImpl(lessons)
}
