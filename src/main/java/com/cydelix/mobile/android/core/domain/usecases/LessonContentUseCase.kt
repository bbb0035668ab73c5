/*
 * Decides off the main thread whether a lesson is fully stored, checking in order the combination
 * and account, the local learning-data index, the lesson's content and then its media files.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.content.Context
import com.cydelix.mobile.android.commons.media.repositories.MediaRepository
import com.cydelix.mobile.android.core.data.completion.local.LearningDataQuery
import com.cydelix.mobile.android.core.data.completion.local.LearningDataSource
import com.cydelix.mobile.android.core.data.entities.Lesson
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import com.cydelix.mobile.android.core.domain.repositories.LessonRepository
import com.cydelix.mobile.android.core.domain.utils.languageCombinationAndAuth
import com.cydelix.mobile.android.core.domain.utils.media
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A lesson counts as downloaded when its content is stored for the current language combination
 * and account and every image and sound it uses is stored too; any failure counts as not
 * downloaded.
 */
class LessonContentUseCase(
    private val context: Context,
    private val languageCombinationRepository: LanguageCombinationSource,
    private val authRepository: AuthService,
    private val learningDataSource: LearningDataSource,
    private val mediaRepository: MediaRepository,
    private val lessonRepository: LessonRepository
) : CheckIfLessonIsDownloadedUseCase {

    /**
     * Each step narrows a Maybe. A missing combination, or a lesson the learning data does not
     * contain, leaves it empty, and toSingle turns that into false. A lesson with a null id throws
     * from the !! inside filter, and that error becomes false, as does any error from
     * fetchLearningData or exist. Otherwise the answer is whatever mediaRepository.exist reports
     * for the media list built from the fetched content.
     */
    override fun isDownloaded(lesson: Lesson): Single<Boolean> =
        languageCombinationAndAuth(languageCombinationRepository, authRepository)
            .filter { learningDataSource.contains(LearningDataQuery(it.locale, it.learnLanguage, it.userId, lesson.id!!)) }
            .flatMapSingleElement { lessonRepository.fetchLearningData(it.locale, it.learnLanguage, it.userId, lesson) }
            .flatMapSingleElement { mediaRepository.exist(it.media(context)) }
            .toSingle(false)
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
}
