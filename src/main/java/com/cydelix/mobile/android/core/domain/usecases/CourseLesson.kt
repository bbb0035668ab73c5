package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.DownloadDataTaskManager
import io.reactivex.Observable

/**
 * Reports the download events of the course's lessons, each with the lesson's index in the course,
 * as CheckCourseDownloadStateUseCase gives the state at the start.
 */
class CourseLesson(
    private val courseDownloadManager: DownloadDataTaskManager<Course>,
    private val lessonDownloadManager: DownloadDataTaskManager<Lesson>
) : ObserveCourseDownloadUseCase {

    /**
     * Lessons are matched by id. An event for a lesson outside this course gives index -1 and is
     * filtered out. For example, the course's third lesson reports index 2.
     */
    override fun observe(course: Course): Observable<IndexedValue<DownloadDataEventType>> =
        lessonDownloadManager.events()
            .map { event -> IndexedValue(course.lessons.indexOfFirst { it.id == event.model.id }, event.type) }
            .filter { it.index >= 0 }
}
