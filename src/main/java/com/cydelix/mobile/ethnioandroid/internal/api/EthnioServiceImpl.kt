package com.cydelix.mobile.ethnioandroid.internal.api

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Results are produced on the io scheduler, so callers must observe on their own thread.
 */
internal class EthnioServiceImpl(
        private val apiClient: EthnioApiClient
) : EthnioService {

    // An empty response falls back to the default survey, which counts as inactive
    override fun isActive(surveyId: String, parameters: Map<String, String>): Single<Boolean> = apiClient
            .isActive(surveyId, parameters)
            .toSingle(EthnioSurvey.default)
            .map { it != EthnioSurvey.default }
            .subscribeOn(Schedulers.io())
}
