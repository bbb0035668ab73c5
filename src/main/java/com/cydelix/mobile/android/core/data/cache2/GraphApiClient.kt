/*
 * Retrofit request for one account's learn-language data, with the includes map sent as query
 * parameters and the reply wrapped in a Result so failures arrive as values.
 */
package com.cydelix.mobile.android.core.data.cache2

import com.cydelix.mobile.android.core.data.entities.LearnLanguageData
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface GraphApiClient {
    /**
     * Path order is locale, uuid, then language code, unlike GraphService.get.
     */
    @GET("v1.2.0/{locale}/accounts/{uuid}/learn_languages/{learn_language_alpha3}/")
    fun get(
        @Path(value = "locale") locale: String,
        @Path(value = "uuid") uuid: String,
        @Path(value = "learn_language_alpha3") learnLanguageAlpha3:String,
        @QueryMap includes: Map<String, String>
    ): Single<Result<LearnLanguageData>>
}
