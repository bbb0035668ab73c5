package com.cydelix.mobile.android.core.domain.jobs

import com.cydelix.mobile.android.core.common.tracking.CompositeTrackerFactory
import com.cydelix.mobile.android.core.common.util.DeviceIdentifierFactory
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder
import com.cydelix.mobile.android.core.data.entities.Characters
import com.cydelix.mobile.android.core.data.entities.ExerciseType
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.DownloadCounterFactory
import com.cydelix.mobile.android.core.domain.download.AccountSessionFactory
import com.cydelix.mobile.android.core.domain.download.DownloadDataEventType
import com.cydelix.mobile.android.core.domain.download.ObserverFactory
import com.cydelix.mobile.android.core.domain.events.ProgressTrackerFactory
import com.cydelix.mobile.android.core.domain.models.DownloadMode
import com.cydelix.mobile.android.core.domain.providers.ConnectivityManagerProvider
import com.cydelix.mobile.android.core.domain.usecases.AutoDownloadReviewSessionUseCaseFactory
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCaseFactory
import com.cydelix.mobile.android.core.domain.usecases.MediaResetFactory
import com.cydelix.mobile.android.core.domain.usecases.ObserveReviewDownloadUseCaseImpl_Factory
import com.cydelix.mobile.android.core.domain.usecases.ProgressSyncFactory
import com.cydelix.mobile.android.core.domain.usecases.ReviewSessionFactory
import com.cydelix.mobile.android.core.domain.usecases.UserAlphabetUpdater_Factory
import com.cydelix.stub.backend.BackendStandIn
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.TimeUnit
import com.cydelix.mobile.android.core.domain.utils.ConnectivityManagerProvider as NetworkUtilsProvider

/**
 * Once a lesson has been finished for a while, its items are due for review; the warm-up job, scheduled to run
 * now and created by its tag, downloads the next review sessions of both exercise types with their
 * media, so a review session is then available on the device.
 */
@RunWith(RobolectricTestRunner::class)
class WarmupReviewSessionsTest {

    /**
     * Runs after each test, so the request scheduled here and the app state do not carry over into
     * the next test.
     */
    @After
    fun tearDown() = DomainTestGraph.dropAppState()

    @Test
    fun warmupJobDownloadsTheNextReviewSessions() {
        BackendStandIn.start().use { backend ->
            val graph = DomainTestGraph(backend.origin())
            val auth = graph.signIn("reviewer@example.com", LanguageCombination("en", "SPA"))
            val lcs = graph.languageCombinationSource
            val authService = graph.authService
            val course = graph.course("spa-overview-beginner", "spa-course-first-steps")
            // the lesson was finished two days ago (by the app's clock), so its items are due for review now
            graph.clock.setServerDate(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)))
            // The finish is recorded while the clock still reads two days back; the clock is reset
            // only after blockingAwait has returned.
            MediaResetFactory.newInstance(
                { UserAlphabetUpdater_Factory.newInstance({ lcs }, { authService }, { graph.userAlphabetRepository }) },
                { LanguageCombinationUseCaseFactory.newInstance { lcs } }, { authService }, { graph.lessonRepository })
                .complete(course.id, Characters.EMPTY, course.lessons[0]).blockingAwait()
            // The clock is back at the present, so the lesson finished at the earlier date is two
            // days old when the job runs.
            graph.clock.setServerDate(Date())

            // This one counter over the media repository goes into the review download manager
            // built next.
            val counter = DownloadCounterFactory.resolveFrom { graph.mediaRepository }
            val reviewManager = ObserverFactory.newInstance {
                AccountSessionFactory.newInstance({ graph.context }, { graph.reviewRepository }, { counter })
            }
            val isAvailable = ReviewSessionFactory.newInstance({ lcs }, { authService }, { graph.reviewRepository })
            // Any string will do here, because the test asserts nothing about tracked values.
            val userAgent = object : UserAgentBuilder {
                override fun build() = "WarmupReviewSessionsTest"
            }
            val contentDownloadEvents = ProgressTrackerFactory.newInstance(
                { LanguageCombinationUseCaseFactory.newInstance { lcs } }, { authService }, { graph.clock }, { userAgent },
                { DeviceIdentifierFactory.provideInstance { graph.context } }, { CompositeTrackerFactory.newInstance { emptyList() } })
            // NetworkUtilsProvider is the utils ConnectivityManagerProvider imported under another
            // name, because the providers package has a class with the same simple name.
            val networkUtils = NetworkUtilsProvider.provideConnectivity {
                ConnectivityManagerProvider.provideConnectivityManager { graph.context }
            }
            val automaticDownload = AutoDownloadReviewSessionUseCaseFactory.newInstance(
                { graph.downloadModePreference },
                { ProgressSyncFactory.newInstance({ lcs }, { authService }, { reviewManager }) },
                { networkUtils }, { isAvailable }, { contentDownloadEvents })
            // This scheduler instance goes into the job and also schedules the request below; both
            // read the one download mode preference.
            val scheduler = ListProviderFactory.provideInstance { graph.downloadModePreference }
            val warmupJob = TwoProviderFactory.provideInstance({ scheduler }, { automaticDownload })
            // Set before scheduling and running, because both the scheduler and the automatic
            // download use case are given this preference.
            graph.downloadModePreference.set(DownloadMode.AUTOMATIC_MOBILE)
            // Subscribed before the job runs, so both events of the download can be recorded.
            val reviewEvents = ObserveReviewDownloadUseCaseImpl_Factory.newInstance({ lcs }, { authService }, { reviewManager })
                .observe().test()
            // Baseline: no review session is on the device yet, so the later true can only come
            // from the job.
            assertFalse(isAvailable.available().blockingGet())

            graph.startJobs("WarmupReviewSessionsJob", warmupJob)
            // scheduleNow hands the request to the job library, and the loop does not assume this
            // happens at once: it waits up to 10 s, checking every 20 ms, for a request under the
            // tag.
            scheduler.scheduleNow()
            val deadline = System.currentTimeMillis() + 10_000
            while (JobManager.instance().getAllJobRequestsForTag("WarmupReviewSessionsJob").isEmpty()
                && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
            }
            // single() fails if no request arrived before the deadline, and also if more than one
            // is stored under the tag.
            val request = JobManager.instance().getAllJobRequestsForTag("WarmupReviewSessionsJob").single()
            assertEquals(Job.Result.SUCCESS, graph.runJob(request))

            // The empty lambda is the wait strategy run between checks, so the wait spins for up
            // to 30 s; awaitCount does not fail on timeout, and the exact list check on the next
            // line decides.
            reviewEvents.awaitCount(2, {}, 30_000).assertNoErrors()
            // Exactly two events, started and then finished; any extra event, or the two in the
            // other order, fails this.
            assertEquals(listOf(DownloadDataEventType.DOWNLOAD_STARTED, DownloadDataEventType.DOWNLOAD_FINISHED), reviewEvents.values())
            assertTrue("a review session is on the device", isAvailable.available().blockingGet())
            // The flashcard session for en, SPA and the signed-in user must hold one trainer with
            // one item group whose items are not empty; single() fails on zero or on several.
            val session = graph.reviewRepository.loadSession("en", auth.uuid, "SPA", ExerciseType.FLASHCARD).blockingGet()
            assertTrue("with the learned items", session.vocabulary.trainers.single().itemGroups.single().items.isNotEmpty())
        }
    }
}
