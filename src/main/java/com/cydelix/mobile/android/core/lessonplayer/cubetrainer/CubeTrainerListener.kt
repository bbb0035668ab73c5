package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText

/**
 * What the cube trainer's view model asks of its view: one item card at a time, answered by
 * writing or by choosing.
 */
interface CubeTrainerListener {
    fun setupTrainer(interaction: HintType, translationVisibility: TranslationVisibility, isPuzzleHelper: Boolean,
                     localeAlpha2: String, learningLanguageAlpha2: String)
    fun setImage(image: ImageLoader)
    fun setReferenceText(text: String)
    fun showClearedReferenceText(text: String)
    fun prepareItem()
    fun hideCard()
    fun showCard()
    fun showWriteInput(text: MarkupText, learningLanguageAlpha2: String, strictMode: Boolean, itemUuid: String,
                       classifiedErrors: List<ClassifiedError>)
    fun showChoiceInput(text: MarkupText, learningLanguageAlpha2: String, strictMode: Boolean)
    fun focusInput()
    fun showSolution(item: TrainerItem2, chosenSolutionText: String, correctSolutionText: String, correct: Boolean,
                     errorClass: String? = null)
    fun recordUserAnswer(item: TrainerItem2, chosenSolutionText: String, correctSolutionText: String)
    fun wordFinished(item: TrainerItem2)
    fun finishWord()
    fun colorItem(color: Int)
    fun showInfo(infoText: String)
    fun playSound(sound: Int)
    fun playSound(sound: SoundDescriptor)
}
