/*
 * Offers lesson download as a DownloadLessonUseCase built around another one held as decorated.
 * download hands every collaborator and the lesson to the shared downloadLesson function, with
 * true as its last argument.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import io.reactivex.Observable

class UserInitiatedDownloadLessonUseCase(
    private val languageCombinationsRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val decorated: DownloadLessonUseCase,
    private val tutorialRepository: LessonRepository,
    private val contentDownloadEvents: ContentDownloadEvents
) : DownloadLessonUseCase {
    /**
     * Returns the progress stream from downloadLesson unchanged, and decorated is only passed
     * through here, never called directly.
     */
    override fun download(lesson: Lesson): Observable<DownloadProgress> = downloadLesson(languageCombinationsRepository, authRepository, decorated, tutorialRepository, contentDownloadEvents, lesson, true)
}
