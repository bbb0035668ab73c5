/*
 * Builds the row view models for a lesson list from data entities through the companion Factory. A
 * Lesson becomes an item model that starts as not downloaded, and a Course becomes a header model
 * that starts with its description collapsed and an empty progress value.
 */
package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.presentation.home.download.DownloadState

sealed class LessonListRowViewModel {
    companion object Factory {
        /**
         * Locked is the inverse of isUnlocked; lesson.id must be non-null or the !! throws.
         */
        fun createWith(lesson: Lesson): LessonListItemViewModel {
            return LessonListItemViewModel(
                lesson.title,
                !lesson.isUnlocked,
                lesson.isCompleted,
                DownloadState.NOT_DOWNLOADED,
                lesson.key,
                lesson.id!!,
                lesson.imageId
            )
        }

        fun createWith(course: Course): LessonListHeaderViewModel {
            // A text resource of 0 and a progress max of 0 make the header binder clear the
            // download button text and hide the progress bar.
            return LessonListHeaderViewModel(
                numberOfLessons = course.lessons.size,
                downloadButtonTextResId = 0,
                description = course.description,
                isDescriptionCollapsed = true,
                descriptionMaxLines = 3,
                downloadProgress = DownloadProgress(current = 0, max = 0)
            )
        }
    }
}
