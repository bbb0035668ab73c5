/*
 * Declares what a cube trainer view model adds to TrainerViewModel: a setup method taking the
 * exercise source and display options, a settable listener, and event methods for dictation,
 * typos, wrong and correct buttons, finished words, playback, popups, hints, info and translation.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity

interface CubeTrainerViewModel : TrainerViewModel {
    /**
     * Both group and reviewItem are nullable, so an implementation must handle either being
     * absent.
     */
    fun init(context: CydelixTrainerActivity, group: ExerciseGroup?, reviewItem: TrainerItem2?,
             strictMode: Boolean, title: String, interaction: HintType, translationVisibility: TranslationVisibility,
             isPuzzleHelper: Boolean)

    /**
     * Nullable and mutable, so implementations must work while no listener is set.
     */
    var listener: CubeTrainerListener?

    fun userDictated(chosenSolutionText: String, correctSolutionText: String)
    fun finishedWord(mistakes: Int, madeTypo: Boolean)
    /**
     * errorClass may be null here and in pushedWrongButton.
     */
    fun madeTypo(chosenSolutionText: String, correctSolutionText: String, errorClass: String?)
    fun pushedWrongButton(chosenSolutionText: String, correctSolutionText: String, errorClass: String?)
    fun playbackFinished()
    fun popupDismissed()
    fun userRequestedHint()
    fun clickedInfoButton()
    fun clickedTranslationButton()
    fun pushedCorrectButton(chosenSolutionText: String, correctSolutionText: String)
}
