/*
 * Declares the Retrofit endpoint, where the survey id fills the path and each map entry becomes a
 * query parameter.
 */
package com.cydelix.mobile.ethnioandroid.internal.api

import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface EthnioApiClient {

    @GET("/is_active/{survey_id}")
    fun isActive(
            @Path("survey_id") surveyId: String,
            @QueryMap parameters: Map<String, String>
    ): Maybe<EthnioSurvey>
}
