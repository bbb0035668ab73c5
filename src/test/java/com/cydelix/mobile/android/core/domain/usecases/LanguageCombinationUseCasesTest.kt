/*
 * Runs with no backend started for the graph's origin: the store use case gets the course
 * repository and the combination source, and the read use case gets the same combination source.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.CurrentLesson
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import com.cydelix.mobile.android.core.domain.DomainTestGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A stored language combination is the one the app reads back, and storing it drops the current
 * lesson of the combination before.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageCombinationUseCasesTest {

    @Test
    fun storedCombinationIsReadBackAndTheOldCurrentLessonIsDropped() {
        val graph = DomainTestGraph("http://127.0.0.1:9")
        val storeUseCase = StoreLanguageCombinationUseCaseImpl_Factory.newInstance({ graph.courseRepository }, { graph.languageCombinationSource })
        val getUseCase = LanguageCombinationUseCaseFactory.newInstance { graph.languageCombinationSource }
        // A current lesson is stored under en and SPA first, so the test can check that storing de
        // and ENG removes it.
        graph.courseRepository.setCurrentLesson(CurrentLesson("overview-1", "course-1", "lesson-1", "include-1", "en", "SPA")).blockingAwait()

        storeUseCase.store(LanguageCombination("de", "ENG")).blockingGet()

        val current = getUseCase.fetchLanguageCombinations().blockingGet()
        assertEquals("de", current.locale)
        assertEquals("ENG", current.learnLanguageAlpha3)
        // isEmpty on the lookup is true only when no current lesson is left for en and SPA.
        assertTrue("current lesson of the old combination is gone",
            graph.courseRepository.getCurrentLesson("en", "SPA").isEmpty.blockingGet())
    }
}
