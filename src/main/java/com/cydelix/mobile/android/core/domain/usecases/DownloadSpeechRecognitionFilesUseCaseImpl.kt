/*
 * Fetches speech recognition substitutions for the current language combination and stores them.
 * The combination's locale and learnLanguageAlpha3 select what to fetch. The substitutions are
 * then saved in speechRecognitionStorage under that same learnLanguageAlpha3 value.
 */
package com.cydelix.mobile.android.core.domain.usecases

import android.annotation.SuppressLint
import com.cydelix.mobile.android.core.common.media.speech.SpeechRecognizerFilesService
import com.cydelix.mobile.android.core.common.media.utils.MediaStore
import com.cydelix.mobile.android.core.domain.repositories.LanguageCombinationSource
import io.reactivex.Completable

class DownloadSpeechRecognitionFilesUseCaseImpl(
        private val languageCombinationRepository: LanguageCombinationSource,
        private val speechRecognizerFilesService: SpeechRecognizerFilesService,
        private val speechRecognitionStorage: MediaStore
) : DownloadSpeechRecognitionFilesUseCase {

    /**
     * The same languageCode is used both to fetch and to save, so the saved substitutions are
     * keyed by the language they were fetched for. A failure in reading the combination, fetching
     * or saving fails the returned Completable.
     */
    @SuppressLint("CheckResult")
    override fun download(): Completable =
            languageCombinationRepository
                    .getCurrent()
                    .flatMapCompletable {
                        val uiLanguageId = it.locale
                        val languageCode = it.learnLanguageAlpha3
                        speechRecognizerFilesService
                                .fetchSubstitutions(uiLanguageId, languageCode)
                                .flatMapCompletable { substitutions ->
                                    speechRecognitionStorage.save(languageCode, substitutions)
                                }
                    }
}
