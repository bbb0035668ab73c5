package com.cydelix.mobile.android.core.lessonplayer.speechrecognizer

import android.content.Context
import com.cydelix.mobile.android.commons.media.config.Config
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView
import java.util.Locale

/**
 * Speech input of the cube-speak trainer: listens in the learning language on the lesson player's
 * speech recognition engine and tells whether the learner said the expected text.
 */
class SpeechRecognizerFacade(
    context: Context,
    private val learningLanguage: String,
    private val listener: Listener,
    private val googleSpeechRecognizer: PlayerPresenterView,
    mediaConfig: Config
) : PlayerPresenterView.Callback {

    interface Listener {
        /**
         * The level, 0 to 1.
         */
        fun onRmsChanged(rms: Float)

        fun onFinished(correct: Boolean, engineName: String?, confidenceScore: Float, alternativeResults: List<String>?,
                       resultScores: FloatArray?, langAlpha2: String?, transcription: String?)

        fun onRecording()

        fun onError()
    }

    private var expectedText = ""

    /**
     * Listens for the expected text; the item's sound file names what is expected but is not
     * needed by this engine.
     */
    fun start(soundFile: String, expectedText: String) {
        // Kept for the coming onResults. A new start before results arrive replaces it.
        this.expectedText = expectedText
        googleSpeechRecognizer.listen(learningLanguage, this)
    }

    fun stop() {
        googleSpeechRecognizer.stop()
    }

    override fun onReady() {
        listener.onRecording()
    }

    override fun onLevel(rmsdB: Float) {
        // 5 dB gives 0.5. Values are not clamped, so -2 dB gives -0.2 and 12 dB gives 1.2.
        listener.onRmsChanged(rmsdB / MAX_RMS_DB)
    }

    /**
     * Right when any of the heard texts is the expected one, apart from case, punctuation and
     * spacing; the transcription is that text, else the best guess.
     */
    override fun onResults(results: List<String>, scores: FloatArray) {
        val expected = comparable(expectedText)
        // Only exact equality after normalising counts: "Hello, world!" and "hello world" both
        // become "hello world".
        val match = results.indexOfFirst { comparable(it) == expected }
        // With no match the first text is shown. With no results the transcription is null and the
        // score 0; a missing score for the shown text is also 0.
        val shown = if (match >= 0) match else 0
        listener.onFinished(
            match >= 0, ENGINE_NAME, scores.getOrElse(shown) { 0f }, results, scores, learningLanguage,
            results.getOrNull(shown)
        )
    }

    override fun onError(error: Int) {
        listener.onError()
    }

    /**
     * Lowercasing follows the learning language's rules; with "tr", for example, "I" becomes the
     * dotless "ı".
     */
    private fun comparable(text: String): String =
        text.lowercase(Locale(learningLanguage)).replace(PUNCTUATION_AND_SPACE, " ").trim()

    companion object {
        const val ENGINE_NAME = "AndroidSpeechRecognizer"

        /**
         * Android reports the level in dB, roughly -2 to 10.
         */
        private const val MAX_RMS_DB = 10f

        private val PUNCTUATION_AND_SPACE = Regex("[\\p{P}\\s]+")
    }
}
