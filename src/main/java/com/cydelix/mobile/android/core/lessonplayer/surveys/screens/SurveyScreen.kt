/*
 * Activity that shows a survey from its intent in a web view built by the lesson player's survey
 * client, and finishes when that view's close listener fires. onCreate checks the extra, gets the
 * component by its system-service name, then builds and sets the view.
 */
package com.cydelix.mobile.android.core.lessonplayer.surveys.screens

import android.os.Bundle
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerActivity
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent
import com.cydelix.mobile.ethnioandroid.EthnioClient
import com.cydelix.mobile.ethnioandroid.entities.Survey
import com.cydelix.mobile.ethnioandroid.webview.EthnioWebview

class SurveyScreen : LessonPlayerActivity() {
    private lateinit var ethnio: EthnioClient

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // With null extras this check passes, and the !! below throws a NullPointerException
        // instead.
        if (intent == null || (intent.extras != null && !intent.extras.containsKey("survey.to.show"))) {
            throw RuntimeException("Cannot create SurveyScreen without a survey object")
        }
        val component = getSystemService("lesson.player.component") as LessonPlayerComponent
        ethnio = component.surveyClient
        val survey = intent.extras!!.getParcelable<Survey>("survey.to.show")
        // The !! throws if the extra holds null.
        val webView = ethnio.getWebView(survey!!) as EthnioWebview
        webView.setOnCloseClickListener { finish() }
        setContentView(webView)
    }

    companion object

}
