/*
 * Turns the raw API reply into a Graph, pairing the learn-language body with the date read from
 * the x-content-last-modified header.
 */
package com.cydelix.mobile.android.core.data.cache2

import com.cydelix.mobile.android.core.data.entities.Graph
import io.reactivex.Single
import retrofit2.Response
import java.text.ParseException

class GraphServiceImpl(
    private val graphApiClient: GraphApiClient,
) : GraphService {

    override fun get(
        locale: String,
        learnLanguageAlpha3: String,
        uuid: String,
        includes: Map<String, String>
    ): Single<Graph> = graphApiClient
        .get(locale, uuid, learnLanguageAlpha3, includes)
        .map {
            // A Result error means no response came back, so it is rethrown to fail the Single.
            if (it.isError) {
                throw it.error()!!
            }

            // A missing or unparsable header leaves the date null instead of failing the load.
            val date = try {
                it.response()?.contentLastModifiedHeader()?.rfc2822ToDate()
            } catch (e: ParseException) {
                null
            }
            // A null body or learnLanguage, as after a non-2xx reply, ends in
            // NoSuchElementException.
            it.response()?.body()?.learnLanguage?.let { learnLanguage->
                Graph(learnLanguage, date)
            } ?: throw NoSuchElementException("Learn language is empty. Cannot create graph.")
        }

    private fun <T> Response<T>.contentLastModifiedHeader(): String? = headers().get("x-content-last-modified")
}
