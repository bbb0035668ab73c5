/*
 * Fetches substitution data for a locale and learning-language code, so callers depend on this
 * interface instead of MediaApi.
 */
package com.cydelix.mobile.android.core.common.media.speech;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;

import io.reactivex.Single;

public interface SpeechRecognizerFilesService {
    Single<SpeechRecognitionSubstitutionsData> fetchSubstitutions(String locale, String learnAl);
}
