/*
 * Abstracts the active-survey check as an asynchronous yes/no answer.
 */
package com.cydelix.mobile.ethnioandroid.internal.api

import io.reactivex.Single

internal interface EthnioService {
    fun isActive(surveyId: String, parameters: Map<String, String>): Single<Boolean>
}
