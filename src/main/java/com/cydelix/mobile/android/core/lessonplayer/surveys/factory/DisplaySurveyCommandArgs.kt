package com.cydelix.mobile.android.core.lessonplayer.surveys.factory

import com.cydelix.mobile.android.core.appbase.host.ActivityHost
import com.cydelix.mobile.ethnioandroid.entities.Survey

/**
 * The screen that shows the survey, and the survey.
 */
data class DisplaySurveyCommandArgs(val fragment: ActivityHost, val survey: Survey)
