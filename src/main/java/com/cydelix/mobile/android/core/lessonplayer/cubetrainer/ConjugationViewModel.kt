package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity

/**
 * The conjugation trainer's rows: each item of the exercise is one form, written (or chosen) in
 * turn; the continue button comes after the last row.
 */
interface ConjugationViewModel : TrainerViewModel {
    var view: ConjugationListener?

    fun init(context: CydelixTrainerActivity, exercise: Exercise)

    fun stop()

    /**
     * Scores the current row; with zero mistakes and no silentSave, the correct sound plays.
     */
    fun checkAnswer(mistakes: Int, silentSave: Boolean)

    fun submitText(enteredText: String, solutionText: String)

    fun submitTextWithExtra(enteredText: String, solutionText: String, extra: String)

    fun changeText(enteredText: String, solutionText: String)

    fun changeTextWithExtra(enteredText: String, solutionText: String, extra: String)

    fun dragEnded()

    fun nextClicked()

    /**
     * The view calls this when the row's sound ends; it moves on to the info or the next row.
     */
    fun playbackFinished()

    fun dismissInfo()
}
