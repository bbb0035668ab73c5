package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.DownloadCounterFactory
import com.cydelix.mobile.android.core.domain.download.ContextSessionFactory
import com.cydelix.mobile.android.core.domain.download.CourseFactory
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.LessonListFactory
import com.cydelix.mobile.android.core.domain.download.LessonObserverFactory
import com.cydelix.stub.backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * A lesson download, and a course download (which downloads each unlocked lesson of the course),
 * report their progress up to the last media file and leave each lesson's content and media on the
 * device.
 */
@RunWith(RobolectricTestRunner::class)
class ContentDownloadTest {

    @Test
    fun lessonAndCourseDownloadsReportProgressAndStoreTheLessons() {
        BackendStandIn.start().use { backend ->
            val graph = DomainTestGraph(backend.origin())
            graph.signIn("learner@example.com", LanguageCombination("en", "SPA"))

            val counter = DownloadCounterFactory.resolveFrom { graph.mediaRepository }
            val lessonManager = LessonObserverFactory.newInstance {
                ContextSessionFactory.newInstance({ graph.context }, { graph.lessonRepository }, { counter })
            }
            val courseManager = CourseFactory.newInstance { LessonListFactory.newInstance { lessonManager } }
            val lcs = graph.languageCombinationSource
            val authService = graph.authService
            val isDownloaded = LessonContentUseCaseFactory.newInstance({ graph.context }, { lcs }, { authService },
                { graph.learningDataSource }, { graph.mediaRepository }, { graph.lessonRepository })
            val course = graph.course("spa-overview-beginner", "spa-course-first-steps")
            val lessons = course.lessons
            // Baseline, so the true after the download can only come from it.
            assertFalse(isDownloaded.isDownloaded(lessons[0]).blockingGet())

            // one lesson
            val lessonProgress = LessonProgressFactory.newInstance({ lcs }, { authService }, { lessonManager })
                .download(lessons[0]).test()
            // awaitTerminalEvent returns false on timeout, so the test fails here instead of going
            // on with partial progress.
            assertTrue(lessonProgress.awaitTerminalEvent(30, TimeUnit.SECONDS))
            lessonProgress.assertNoErrors().assertComplete()
            val steps = lessonProgress.values()
            assertTrue("a step per media file", steps.size > 2)
            // zipWithNext pairs each step with the next, and each pair must raise current by
            // exactly one: 1,2,3 passes, while 1,3 or a repeated 2 fails.
            assertTrue("one more file each step", steps.zipWithNext().all { (a, b) -> b.current == a.current + 1 })
            // The last step has current equal to max, so the progress ends with every file
            // counted.
            assertEquals(steps.last().max, steps.last().current)
            assertTrue(isDownloaded.isDownloaded(lessons[0]).blockingGet())

            // the whole course
            val lessonEvents = CourseLessonFactory.newInstance({ courseManager }, { lessonManager }).observe(course).test()
            StartCourseDownloadUseCaseImpl_Factory.newInstance({ lcs }, { authService }, { courseManager })
                .download(course).blockingAwait()
            val courseProgress = CourseListFactory.newInstance({ lcs }, { authService }, { courseManager }).observe(course).test()
            assertTrue(courseProgress.awaitTerminalEvent(60, TimeUnit.SECONDS))
            courseProgress.assertNoErrors().assertComplete()
            val total = courseProgress.values().last()
            // The course total counts more files than the single lesson did, so it spans more than
            // lessons[0].
            assertTrue(total.max > steps.last().max)
            assertEquals(total.max, total.current)
            // Waits up to 10 s for at least six events and does not fail on timeout; the set check
            // then needs a finish at index 0, 1 and 2, including the lesson that was already
            // downloaded.
            lessonEvents.awaitCount(6, {}, 10_000)
            assertEquals(setOf(0, 1, 2), lessonEvents.values()
                .filter { it.value == DownloadDataEventType.DOWNLOAD_FINISHED }.map { it.index }.toSet())
            // Each lesson's id is the failure message, so a failure names the lesson that isn't
            // stored.
            lessons.forEach { assertTrue(it.id, isDownloaded.isDownloaded(it).blockingGet()) }
        }
    }
}
