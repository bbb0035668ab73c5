package com.cydelix.mobile.android.core.data.word.net;

import com.cydelix.mobile.android.core.data.entities.UpdatedVocabularyData;
import com.cydelix.mobile.android.core.data.entities.VocabularyData;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the review vocabulary of one account and learning language, per interaction
 * type; GET and PUT share one path.
 */
public interface WordApi {

    /**
     * Retrofit leaves out offset and limit when they are null, which asks for the first page.
     */
    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/vocabulary/")
    Single<VocabularyData> fetchVocabulary(@Path("locale") String locale,
                                           @Path("uuid") String uuid,
                                           @Path("learn_language_alpha3") String learnLanguageAlpha3,
                                           @Query("interaction_type") String interactionType,
                                           @Query("offset") Integer offset,
                                           @Query("limit") Integer limit);

    /**
     * Sends the mistakes made on reviewed items.
     */
    @PUT("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/vocabulary/")
    Completable updateVocabulary(@Path("locale") String locale,
                                 @Path("uuid") String uuid,
                                 @Path("learn_language_alpha3") String learnLanguageAlpha3,
                                 @Query("interaction_type") String interactionType,
                                 @Body UpdatedVocabularyData vocabulary);
}
