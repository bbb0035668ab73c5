package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText

/**
 * What the conjugation trainer's view model asks of its view (ConjugationTrainerView): a table of
 * rows, one per form, filled in one row at a time. Rows are named by their index.
 */
interface ConjugationListener {
    fun setUpViews()
    /**
     * Rows are added in item order, so the first call makes row 0.
     */
    fun addConjugationRow(phrase: String, solution: String)
    fun hideLastDivider()
    fun hideAllSolutions()
    /**
     * Called for every row once the languages are known; guideChar gets the locale code and hint
     * gets the learning language code.
     */
    fun setFillinPhrase(row: Int, phrase: MarkupText, write: Boolean, itemUuid: String,
                        classifiedErrors: List<ClassifiedError>, guideChar: String, hint: String)
    fun focusFillin(row: Int)
    fun stopFillin(row: Int)
    fun setItemVisible(row: Int)
    fun revealSolution(row: Int)
    fun showInfoButton(row: Int, info: String)
    /**
     * Added after the last row, or at once when there are no rows.
     */
    fun addContinueButton()
    fun removeContinueButton()
    fun playSound(sound: SoundDescriptor)
    fun playSound(resId: Int)
    fun logAttemptResult(item: TrainerItem2, sound: String, answer: String, correct: Boolean, extra: String?)
    fun logAttemptStarted(item: TrainerItem2, phrase: String, referencePhrase: String)
    fun showHint(item: TrainerItem2)
}
