/*
 * The view builds its layout from a hint type, the translation visibility and a language pair. It
 * then shows the item's image, reference text and phrase, marks mistakes, colours the answer
 * bubble, plays sounds and logs attempts.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText

/**
 * What the cube trainer's view model asks of its view (CubeTrainerView): one item card at a time,
 * answered by writing or by choosing. The attempt logs are the trainer view's own.
 */
interface CubeTrainerListener {
    fun inflateLayout(hint: HintType, translations: TranslationVisibility, shuffled: Boolean, srcLang: String, dstLang: String)
    fun setImage(imageLoader: ImageLoader)
    fun setReferenceText(ref: String)
    fun showHighlightedInfo(info: String)
    fun resetFillinView()
    fun hideInfoButton()
    fun hideFillinHint()
    /**
     * Unlike setPhrase, this call receives the mistake, the correction and the classified errors
     * along with the markup.
     */
    fun setPhraseWithErrors(markup: MarkupText, mistake: String, audio: Boolean, correction: String,
                            errors: List<ClassifiedError>)
    fun setPhrase(markup: MarkupText, solution: String, audio: Boolean)
    fun scrollToBottom()
    /**
     * There are two overloads of logAttemptResult. This one takes an extra nullable String, and
     * the next one takes none.
     */
    fun logAttemptResult(trainerItem: TrainerItem2, arg1: String, arg2: String, success: Boolean, obsolete: String?)
    fun logAttemptResult(trainerItem: TrainerItem2, arg1: String, arg2: String, success: Boolean)
    fun logAttemptStarted(trainerItem: TrainerItem2, arg1: String, arg2: String)
    fun showHint(trainerItem: TrainerItem2)
    fun clearBubbleColor()
    fun setBubbleColor(color: Int)
    fun showInfo(info: String)
    fun loadSound(id: Int)
    fun playSound(descr: SoundDescriptor)
}
