/*
 * Shows a survey by starting SurveyScreen from the given fragment. The survey goes in as a
 * Parcelable extra under the key that SurveyScreen reads.
 */
package com.cydelix.mobile.android.core.lessonplayer.surveys.factory

import android.content.Intent
import android.os.Parcelable
import com.cydelix.mobile.android.core.lessonplayer.surveys.screens.SurveyScreen

class DisplaySurveyCommandImpl : DisplaySurveyCommand {

    override fun accept(args: DisplaySurveyCommandArgs) {
        val intent = Intent(args.fragment.context, SurveyScreen::class.java)
                .putExtra("survey.to.show", args.survey as Parcelable)
        args.fragment.startActivity(intent)
    }
}
