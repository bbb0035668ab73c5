package com.cydelix.mobile.android.core.presentation.lessonlist.viewmodels

/**
 * Makes the new model of one row from its current one.
 */
fun interface LessonStateTransform {
    /**
     * Being a fun interface, a lambda can stand for the transform.
     */
    fun transform(row: LessonListRowViewModel): LessonListRowViewModel
}
