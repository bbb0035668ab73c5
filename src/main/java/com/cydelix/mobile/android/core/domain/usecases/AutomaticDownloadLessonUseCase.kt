/*
 * Lesson download use case that implements DownloadLessonUseCase while also wrapping another
 * instance of it. It does no work of its own and hands the wrapped instance, the language, auth
 * and lesson repositories and the download events to the shared downloadLesson helper.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import io.reactivex.Observable

class AutomaticDownloadLessonUseCase(private val languageCombinationsRepository: LanguageCombinationSource,
                                     private val authRepository: AuthService,
                                     private val decorated: DownloadLessonUseCase,
                                     private val tutorialRepository: LessonRepository,
                                     private val contentDownloadEvents: ContentDownloadEvents) : DownloadLessonUseCase {
    /**
     * The progress stream comes straight from downloadLesson. Behaviour specific to this class
     * rests only on the literal false argument, so changing that flag changes what this use case
     * does.
     */
    override fun download(lesson: Lesson): Observable<DownloadProgress> =
            downloadLesson(languageCombinationsRepository,
                    authRepository,
                    decorated,
                    tutorialRepository,
                    contentDownloadEvents,
                    lesson,
                    false)
}
