package com.cydelix.mobile.android.core.presentation.lessonlist.d

/**
 * The lesson list of one course, given by its course overview and course ids.
 */
data class LessonListArgs(val courseOverviewId: String, val courseId: String)
