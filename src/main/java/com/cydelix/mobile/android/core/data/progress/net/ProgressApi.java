/*
 * Declares the GET of statistics for one locale, account and learn language, answered as
 * StatisticsData.
 */
package com.cydelix.mobile.android.core.data.progress.net;

import com.cydelix.mobile.android.core.data.entities.StatisticsData;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit service for the learning progress of one account and learning language.
 */
public interface ProgressApi {

    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/statistics/")
    Single<StatisticsData> fetchStatistics(@Path("locale") String locale,
                                           @Path("uuid") String uuid,
                                           @Path("learn_language_alpha3") String learnLanguageAlpha3);
}
