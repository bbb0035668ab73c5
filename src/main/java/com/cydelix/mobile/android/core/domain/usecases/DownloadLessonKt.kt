/*
 * Wraps a lesson download so that a download event is tracked only for lessons not yet stored,
 * then hands off to the wrapped use case. Language combination and auth are resolved first, and
 * the delegate's progress stream is returned in every case.
 */
package com.cydelix.mobile.android.core.domain.usecases

import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.download.DownloadProgress
import com.cydelix.mobile.android.core.domain.events.ContentDownloadEvents
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import io.reactivex.Observable

/**
 * Reports the download to [contentDownloadEvents] when the lesson is not stored yet,
 * then delegates the download to [decorated].
 */
fun downloadLesson(
    languageCombinationsRepository: LanguageCombinationSource,
    authRepository: AuthService,
    decorated: DownloadLessonUseCase,
    tutorialRepository: LessonRepository,
    contentDownloadEvents: ContentDownloadEvents,
    lesson: Lesson,
    userInteracted: Boolean
): Observable<DownloadProgress> {
    return languageCombinationAndAuth(languageCombinationsRepository, authRepository)
        .flatMapSingle {
            // The Boolean is used as the already-stored flag: false means the lesson still needs
            // downloading.
            tutorialRepository.isLessonFinished(it.locale, it.learnLanguage, it.userId, lesson)
        }.flatMapObservable { downloaded ->
            if (!downloaded) {
                // Runs only for lessons not yet stored, and lesson.id must then be non-null or !!
                // throws before the delegate runs.
                contentDownloadEvents.trackLessonDownload(lesson.id!!, userInteracted)
            }
            decorated.download(lesson)
        }
}
