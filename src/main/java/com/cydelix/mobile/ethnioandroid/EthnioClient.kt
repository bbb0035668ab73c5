package com.cydelix.mobile.ethnioandroid

import android.content.Context
import android.webkit.WebView
import com.cydelix.mobile.ethnioandroid.config.Config
import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.internal.api.EthnioServiceImpl
import com.cydelix.mobile.ethnioandroid.internal.local.Store
import com.cydelix.mobile.ethnioandroid.internal.local.StoreImpl
import com.cydelix.mobile.ethnioandroid.usecases.GetSurveyUseCase
import com.cydelix.mobile.ethnioandroid.usecases.GetSurveyUseCaseImpl
import com.cydelix.mobile.ethnioandroid.webview.EthnioWebviewFactory
import com.cydelix.mobile.ethnioandroid.webview.EthnioWebviewFactoryImpl
import io.reactivex.Maybe

/**
 * Entry point of the survey library: finds out whether a survey is to be shown, and builds the
 * web view that shows it.
 */
class EthnioClient(private val context: Context, config: Config) {

    /**
     * The use case and every web view share this one store. A survey a web view marks as shown is
     * then skipped by later getSurvey calls.
     */
    private val store: Store = StoreImpl(context, config)
    private val getSurveyUseCase: GetSurveyUseCase = GetSurveyUseCaseImpl(store, EthnioServiceImpl(default(context, config)), config)
    private val webviewFactory: EthnioWebviewFactory = EthnioWebviewFactoryImpl(config)

    /**
     * Completes empty when the survey was shown before or is not active.
     */
    fun getSurvey(surveyId: String, parameters: Map<String, String>): Maybe<Survey> =
        getSurveyUseCase.get(surveyId, parameters)

    /**
     * An [com.cydelix.mobile.ethnioandroid.webview.EthnioWebview] loading the survey; the survey
     * counts as shown once its page has loaded.
     */
    fun getWebView(survey: Survey): WebView = webviewFactory.create(context, store, survey)
}
