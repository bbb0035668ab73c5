/*
 * Tests how LessonIndexFinder picks the lesson the home page opens at: findLessonIndex by the
 * include id of a stored lesson, findFirstIncomplete by the completion flags.
 */
package com.cydelix.mobile.android.core.presentation.home.viewmodels.home

import com.cydelix.mobile.android.core.data.entities.Course
import com.cydelix.mobile.android.core.data.entities.Include
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.models.LessonContextModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The page home opens at: the stored current lesson, else the first lesson not yet done. */
class LessonIndexFinderTest {

    /**
     * One lesson per flag, in order; lesson i gets include id include-i, so include-1 names index
     * 1.
     */
    private fun lessons(vararg completed: Boolean) = completed.mapIndexed { i, done ->
        LessonContextModel("overview", Course(id = "course"), Lesson(id = "l$i", isCompleted = done, include = Include("include-$i")))
    }

    @Test
    fun theStoredLessonOrTheFallback() {
        assertEquals(1, LessonIndexFinder.findLessonIndex(lessons(false, false, false), "include-1", -1))
        // No lesson has include-7, so the given fallback comes back, while an empty list, below,
        // gives 0 instead of the fallback.
        assertEquals(-1, LessonIndexFinder.findLessonIndex(lessons(false, false), "include-7", -1))
        assertEquals(0, LessonIndexFinder.findLessonIndex(emptyList(), "include-1", -1))
    }

    @Test
    fun theFirstLessonNotDoneOrTheLast() {
        assertEquals(2, LessonIndexFinder.findFirstIncomplete(lessons(true, true, false)))
        // With every lesson done, the last index, 2, is returned.
        assertEquals(2, LessonIndexFinder.findFirstIncomplete(lessons(true, true, true)))
        assertEquals(0, LessonIndexFinder.findFirstIncomplete(emptyList()))
    }
}
