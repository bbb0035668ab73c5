/*
 * Command type for showing a survey from DisplaySurveyCommandArgs.
 */
package com.cydelix.mobile.android.core.lessonplayer.surveys.factory

import com.cydelix.mobile.android.core.common.command.Consumer

interface DisplaySurveyCommand : Consumer<DisplaySurveyCommandArgs>
