/*
 * The view shows the item's image and texts, switches the microphone, audio and skip controls,
 * gives sound and colour feedback, and logs each spoken attempt.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.media.utils.ImageLoader
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton

/**
 * What the cube-speak trainer's view model asks of its view.
 */
interface CubeSpeakTrainerListener {
    fun setImage(image: ImageLoader)
    fun setLearningText(text: String)
    fun setReferenceText(text: String)
    fun hideTranslation()
    fun setMicrophoneEnabled(enabled: Boolean)
    fun showMicrophoneUnavailable()
    fun showMicBubble()
    fun setAudioButtonState(state: AudioButton.AudioButtonState)
    fun setAudioButtonVisibility(visibility: Int)
    fun setSkipButtonVisibility(visibility: Int)
    fun setRms(rms: Float)
    fun playSound(sound: SoundDescriptor)
    fun playFeedbackSound(sound: Int)
    fun setFrameColor(color: Int)
    fun showIncorrectFeedback()
    fun resetFeedback()
    /**
     * The short log gives the learner's input, the expected learning text and the outcome.
     */
    fun logAttemptResult(item: TrainerItem2, inputText: String, learningText: String, correct: Boolean)
    /**
     * The detailed log adds the recognizer's output: the transcription, engine name, confidence,
     * alternative results with their scores, and the language. The nullable ones may be absent.
     */
    fun logAttemptDetailed(item: TrainerItem2, transcription: String?, learningText: String, correct: Boolean,
                              engineName: String?, confidenceScore: Float, alternativeResults: List<String>?,
                              resultScores: FloatArray?, langAlpha2: String?)
}
