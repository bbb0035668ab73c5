/*
 * Fetches a survey by id and string parameters as a Maybe, which may complete without one.
 */
package com.cydelix.mobile.ethnioandroid.usecases

import com.cydelix.mobile.ethnioandroid.entities.Survey

import io.reactivex.Maybe

interface GetSurveyUseCase {
  fun get(surveyId: String, parameters: Map<String, String>): Maybe<Survey>
}
