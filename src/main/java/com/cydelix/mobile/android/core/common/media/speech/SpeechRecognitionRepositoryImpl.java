/*
 * Implements SpeechRecognizerFilesService by handing the locale and learning-language code
 * straight to MediaApi and returning its Single unchanged.
 */
package com.cydelix.mobile.android.core.common.media.speech;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;

import io.reactivex.Single;

public class SpeechRecognitionRepositoryImpl implements SpeechRecognizerFilesService {

    private final MediaApi service;

    /**
     * Package-private; SpeechRecognitionRepositoryFactory in this package is what calls it.
     */
    SpeechRecognitionRepositoryImpl(final MediaApi service) {
        this.service = service;
    }

    @Override
    public Single<SpeechRecognitionSubstitutionsData> fetchSubstitutions(
            final String locale,
            final String learnAl) {
        // No caching or error mapping happens here, so request errors reach the subscriber as they
        // are.
        return service.fetchSubstitutions(locale, learnAl);
    }
}
