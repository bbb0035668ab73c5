package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.data.cache2.CacheFactory
import com.cydelix.mobile.android.core.data.di.UserApiFactory2
import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCaseFactory
import com.cydelix.mobile.android.core.domain.usecases.MediaResetFactory
import com.cydelix.mobile.android.core.domain.usecases.SendAllUnsyncedCompletionsUseCaseImpl_Factory
import com.cydelix.mobile.android.core.domain.usecases.UserAlphabetUpdater_Factory
import com.cydelix.stub.backend.BackendStandIn
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A lesson completed while the backend can't be reached is kept as unsynced; the scheduled
 * completion-sync job, created by its tag when the job library runs it, sends it and marks it
 * synced.
 */
@RunWith(RobolectricTestRunner::class)
class LessonCompletionSyncTest {

    /**
     * Runs after each test, so the next test does not start from the app state this one left.
     */
    @After
    fun tearDown() = DomainTestGraph.dropAppState()

    @Test
    fun completionMadeOfflineIsSentByTheSyncJob() {
        BackendStandIn.start().use { backend ->
            val online = DomainTestGraph(backend.origin())
            val auth = online.signIn("finisher@example.com", LanguageCombination("en", "SPA"))
            val course = online.course("spa-overview-beginner", "spa-course-first-steps")
            val lesson = course.lessons[0]

            // completed without a reachable backend
            val offline = DomainTestGraph("http://127.0.0.1:9")
            val completeLesson = MediaResetFactory.newInstance(
                { UserAlphabetUpdater_Factory.newInstance({ offline.languageCombinationSource }, { offline.authService }, { offline.userAlphabetRepository }) },
                { LanguageCombinationUseCaseFactory.newInstance { offline.languageCombinationSource } },
                { offline.authService },
                { offline.lessonRepository })
            // blockingAwait returns although the backend can't be reached, so the completion
            // succeeds locally and waits for the sync; if it threw, the test would stop here.
            completeLesson.complete(course.id, Characters.EMPTY, lesson).blockingAwait()
            val unsynced = unsyncedOf(online)
            // The list comparison is exact, so a missing entry, a duplicate entry or another
            // lesson also fails.
            assertEquals(listOf(lesson.id), unsynced.map { it.lessonUuid })

            // the sync job, as the job library runs the scheduled request
            val syncJob = SendUnsyncedCompletionsJobFactory.provideInstance {
                SendAllUnsyncedCompletionsUseCaseImpl_Factory.newInstance(
                    { ListProviderFactory.provideInstance { online.downloadModePreference } },
                    { online.completionsLocalStorage },
                    { online.lessonService })
            }
            // The job is created by its tag when the request runs, so it has to be registered for
            // that tag before the request is scheduled and run.
            online.startJobs(SendUnsyncedCompletionsJob.TAG, syncJob)
            val jobId = SendUnsyncedCompletionsJobSchedulerImplFactory.provideInstance().schedule()
            // runJob returns the job's result, and the poll below lets the sending finish after
            // that result is reported.
            assertEquals(Job.Result.SUCCESS, online.runJob(JobManager.instance().getJobRequest(jobId)))

            // Polls every 50 ms for at most 10 s and stops early once the store is empty; the
            // assertion after the loop decides pass or fail either way.
            val deadline = System.currentTimeMillis() + 10_000
            while (unsyncedOf(online).isNotEmpty()
                && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
            }
            assertTrue("synced", unsyncedOf(online).isEmpty())
            // Fetches the course data fresh through the online graph's Retrofit for locale en,
            // language SPA and the signed-in user, so the check sees the backend's state and not
            // the local store.
            val graphNow = CacheFactory.provideCacheFrom { UserApiFactory2.provideFrom { online.retrofit } }
                .get("en", "SPA", auth.uuid).blockingGet()
            val sentLesson = graphNow.findCourse("spa-overview-beginner", course.id)!!.lessons.first { it.id == lesson.id }
            assertTrue("the backend has the finish", sentLesson.isCompleted)
            // The second lesson must still be unfinished, so the sync sent only the lesson that
            // was completed.
            assertFalse(graphNow.findCourse("spa-overview-beginner", course.id)!!.lessons[1].isCompleted)
        }
    }

    /**
     * Collects the whole unsynced list on the io scheduler and blocks until it is complete; an
     * empty list means every completion was synced.
     */
    private fun unsyncedOf(graph: DomainTestGraph) =
        graph.completionsLocalStorage.getUnsyncedCompletions().toList().subscribeOn(Schedulers.io()).blockingGet()
}
