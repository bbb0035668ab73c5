package com.cydelix.mobile.android.core.data

import com.cydelix.mobile.android.audio.events.ImageDescriptor
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.data.activecourse.ActiveCourseRepositoryFactory
import com.cydelix.mobile.android.core.data.di.LearnLanguagesServiceFactory
import com.cydelix.mobile.android.core.data.di.ProgressApiFactory2
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.data.learnlanguages.LearnLanguagesRepositoryFactory as RemoteLearnLanguagesFactory
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import com.cydelix.mobile.android.core.domain.repositories.LearnLanguagesRepositoryFactory
import com.cydelix.mobile.android.core.domain.usecases.LessonSessionFactory2
import com.cydelix.mobile.android.core.domain.usecases.ReviewUseCaseFactory
import com.cydelix.mobile.android.core.domain.usecases.SessionUseCaseImpl_Factory
import com.cydelix.mobile.android.core.domain.usecases.UpdateActiveCourseUseCaseImpl_Factory
import com.cydelix.mobile.android.core.domain.usecases.UserSettingsFactory
import com.cydelix.stub.backend.BackendStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The app, pointed at the backend stand-in by its backend setting, signs a new account in, reads
 * its language combination, course graph and a lesson, stores its active course and reads it back
 * from the backend, and downloads an image and a sound.
 */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {

    @Test
    fun newAccountReadsItsContentAndKeepsItsActiveCourse() {
        BackendStandIn.start().use { backend ->
            val graph = DomainTestGraph(backend.origin())
            val lcs = graph.languageCombinationSource
            val authService = graph.authService

            // a new account, made by its first provider login, with a session for signed requests
            val auth = graph.signIn("newcomer@example.com", LanguageCombination("en", "SPA"))
            // The session comes from the unsigned session API and is kept in the session
            // repository, which the signing interceptor reads for the signed requests below.
            SessionUseCaseImpl_Factory.newInstance({ graph.localeProvider }, { authService }, { graph.sessionRepository })
                .refresh().subscribeOn(Schedulers.io()).blockingAwait()

            // its language combination, as the backend keeps it for the account, and the learn languages
            graph.userService.syncUser("en").subscribeOn(Schedulers.io()).blockingAwait()
            val user = graph.userService.observeUser().blockingGet()
            // Locale and learn language are read back after syncUser, so they show what the
            // backend keeps for the account.
            assertEquals(LanguageCombination("en", "SPA"), LanguageCombination(user.locale, user.learnLanguageAlpha3))
            val learnLanguages = LearnLanguagesRepositoryFactory.newInstance {
                RemoteLearnLanguagesFactory.provideRepositoryFrom { LearnLanguagesServiceFactory.provideLearnLanguagesServiceFrom { graph.retrofit } }
            }.loadLearnLanguages("en", auth.uuid).blockingGet()
            assertTrue(learnLanguages.any { it.id == "SPA" })

            // its course graph and a lesson
            val courseGraph = ReviewUseCaseFactory.newInstance({ lcs }, { authService }, { graph.graphRepository }).get()
                .subscribeOn(Schedulers.io()).blockingGet()
            val overview = courseGraph.learnLanguage.courseOverviews.first()
            val course = overview.courses.first()
            val lesson = LessonSessionFactory2.newInstance({ lcs }, { authService }, { graph.lessonRepository })
                .get(course.lessons.first()).blockingGet()
            assertTrue(lesson.trainers.isNotEmpty())

            // the active course, stored and read back from the backend
            UpdateActiveCourseUseCaseImpl_Factory.newInstance({ lcs }, { authService }, { graph.courseRepository })
                .update(overview.id, course.id).subscribeOn(Schedulers.io()).blockingAwait()
            // Read straight from the remote repository, past the course repository's local store,
            // so this checks what the backend holds.
            val remote = ActiveCourseRepositoryFactory.provideInstance { ProgressApiFactory2.provideFrom { graph.retrofit } }
                .getActiveCourse("en", auth.uuid, "SPA").blockingGet()
            assertEquals(course.id, remote.id)
            assertEquals(overview.id, remote.activeCourseOverview.id)
            // The course repository may answer from its local store; it has to agree with the
            // backend.
            val active = UserSettingsFactory.newInstance({ lcs }, { authService }, { graph.courseRepository }).get()
                .subscribeOn(Schedulers.io()).blockingGet()
            assertEquals(course.id, active.id)

            // an image and a sound of the lesson, from the media hosts
            val item = lesson.trainers.first().groups.first().items.first()
            val media = File(BackendStandIn.DEFAULT_DATA_DIR, "media")
            // The !! fails the test if the first item has no image or sound.
            val image = graph.mediaRepository.get(ImageDescriptor.createLessonImage(item.imageId!!, false))
                .subscribeOn(Schedulers.io()).blockingGet()
            assertArrayEquals(File(media, "placeholder.png").readBytes(), image.readBytes())
            val sound = graph.mediaRepository.get(SoundDescriptor(item.soundId!!)).subscribeOn(Schedulers.io()).blockingGet()
            assertArrayEquals(File(media, "placeholder.mp3").readBytes(), sound.readBytes())
        }
    }
}
