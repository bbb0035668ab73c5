package com.cydelix.mobile.android.core.domain.models

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Lesson

/**
 * A lesson together with the course it belongs to and the id of that course's overview.
 */
data class LessonContextModel(
    val courseOverviewId: String,
    val course: Course,
    val lesson: Lesson
)
