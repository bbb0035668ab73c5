package com.cydelix.mobile.ethnioandroid.usecases

import android.net.Uri
import com.cydelix.mobile.ethnioandroid.config.Config
import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.internal.api.EthnioService
import com.cydelix.mobile.ethnioandroid.internal.local.Store
import io.reactivex.Maybe

/**
 * A survey already shown (its id is in the store) is not offered again; any other is offered
 * while the service reports it active.
 */
internal class GetSurveyUseCaseImpl(
    private val store: Store,
    private val service: EthnioService,
    private val config: Config
) : GetSurveyUseCase {

    /**
     * The service is asked only about surveys not in the store, and an inactive answer ends empty.
     * appendPath encodes the id as one path segment after the base URL.
     */
    override fun get(surveyId: String, parameters: Map<String, String>): Maybe<Survey> = store
        .isStored(surveyId)
        .flatMapMaybe { stored ->
            if (stored) Maybe.empty()
            else service.isActive(surveyId, parameters)
                .filter { it }
                .map { Survey(surveyId, Uri.parse(config.ethnioApiBaseUrl).buildUpon().appendPath(surveyId).build()) }
        }
}
