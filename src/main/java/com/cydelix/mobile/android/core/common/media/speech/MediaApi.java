/*
 * Declares the Retrofit endpoint that fetches speech-recognition substitution data for one locale
 * and learning language as a single RxJava emission.
 */
package com.cydelix.mobile.android.core.common.media.speech;

import com.cydelix.mobile.android.core.common.media.entities.SpeechRecognitionSubstitutionsData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MediaApi {

    /**
     * The locale fills the path segment and learnLanguage is sent as the learn_language_alpha3
     * query parameter.
     */
    @GET(value = "v1.0.0/{locale}/speech_recognition_substitutions")
    Single<SpeechRecognitionSubstitutionsData> fetchSubstitutions(
            @Path("locale") String locale,
            @Query("learn_language_alpha3") String learnLanguage);
}
