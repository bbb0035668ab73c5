/*
 * Declares Retrofit calls that read and replace a user's alphabet for one learned language under a
 * versioned path.
 */
package com.cydelix.mobile.android.core.data.alphabet.remote;

import com.cydelix.mobile.android.core.data.entities.AlphabetData;

import io.reactivex.Maybe;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AlphabetApi {

    /**
     * Path values are substituted in place: with locale en, uuid u1 and language deu, the request
     * goes to v1.1.0/en/accounts/u1/learn_languages/deu/alphabet/ relative to the base URL.
     */
    @GET("v1.1.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/alphabet/")
    Maybe<AlphabetData> fetchAlphabet(@Path("locale") String locale,
                                               @Path("uuid") String uuid,
                                               @Path("learn_language_alpha3") String learnLanguageAlpha3);

    /**
     * PUT sends the body through Retrofit's configured converter.
     */
    @PUT("v1.1.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/alphabet/")
    Single<AlphabetData> updateAlphabet(@Path("locale") String locale,
                                                @Path("uuid") String uuid,
                                                @Path("learn_language_alpha3") String learnLanguageAlpha3,
                                                @Body AlphabetData characters);
}
