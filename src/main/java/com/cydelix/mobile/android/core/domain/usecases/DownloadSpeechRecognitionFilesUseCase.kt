package com.cydelix.mobile.android.core.domain.usecases

import io.reactivex.Completable

/**
 * Fetches and stores speech recognition substitutions.
 */
interface DownloadSpeechRecognitionFilesUseCase {

    /**
     * Downloads the speech recognition substitutions for the learn language of the current
     * language combination and saves them.
     */
    fun download(): Completable

}
