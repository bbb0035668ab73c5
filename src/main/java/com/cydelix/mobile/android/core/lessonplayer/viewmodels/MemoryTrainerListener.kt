/*
 * Callbacks from the memory trainer's view model to its view. Cards are added first, then solved,
 * coloured, marked wrong or revealed by their uuid. Retries, attempt logging, remaining counts,
 * the summary and the mistakes hint report progress. Sound comes in two forms, a plain int or a
 * SoundDescriptor.
 */
package com.cydelix.mobile.android.core.lessonplayer.viewmodels

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2

/**
 * What the memory trainer's view model asks of its view; cards are named by their item's uuid.
 */
interface MemoryTrainerListener {
    fun setPaddingLeftRight(padding: Int)
    fun setupView(wideCards: Boolean)
    fun addCard(uuid: String, referenceText: String, learningText: String, image: ImageLoader, showImage: Boolean)
    fun setBottomText(text: String)
    fun setBottomTextVisibility(visibility: Int)
    fun setInputEnabled(enabled: Boolean)
    fun markCardSolved(uuid: String)
    fun showLearningTextFor(uuid: String)
    fun setCardBackground(uuid: String, color: Int)
    fun showWrongAnswer(uuid: String)
    fun showRetry(item: TrainerItem2)
    /**
     * Reports one attempt, giving the text clicked for, the expected reference text and whether
     * the click was right.
     */
    fun logAttemptResult(item: TrainerItem2, attemptText: String, referenceText: String, correct: Boolean)
    fun showRemainingCount(uuid: String, remaining: Int)
    fun playSound(sound: Int)
    fun playAudio(sound: SoundDescriptor)
    fun showSummary()
    fun showMistakesHint()
}
