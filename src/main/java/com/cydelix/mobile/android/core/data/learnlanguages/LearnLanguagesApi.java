package com.cydelix.mobile.android.core.data.learnlanguages;

import com.cydelix.mobile.android.core.data.entities.LearnLanguagesData;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for the learn languages of an account.
 */
public interface LearnLanguagesApi {
  /**
   * Retrieves the learn languages for a user UUID.
   *
   * @param abTestingPrefix The locale path segment
   * @param uuid User's UUID
   * @return data of Learn Languages
   */
  @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/") Single<LearnLanguagesData>
      fetchLearnLanguages(@Path("locale") String abTestingPrefix, @Path("uuid") String uuid);
}
