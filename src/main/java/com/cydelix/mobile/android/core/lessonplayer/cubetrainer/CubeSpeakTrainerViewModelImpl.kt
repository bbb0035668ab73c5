/*
 * Runs a speak-along trainer that steps through a group's items one at a time. For each item it
 * shows the image and texts, plays the item's audio, then passes the learning text to a speech
 * recognizer and reacts to the verdict. init resolves the learning language on the io scheduler
 * and creates the recognizer facade. It then sets the title and shows the first item. Control then
 * cycles through clickedAudioButton, playbackFinished, playLearningSound, onFinished and
 * showNextItem, with playEnabled blocking repeat taps and itemFailedCounter reset per item. Every
 * UI call goes through the nullable listener and is dropped while it is unset.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import android.view.View
import com.cydelix.mobile.android.commons.media.config.Config
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.lessonplayer.R
import com.cydelix.mobile.android.core.lessonplayer.markup.BubblePrefs
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView
import com.cydelix.mobile.android.core.lessonplayer.speechrecognizer.SpeechRecognizerFacade
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper
import com.cydelix.mobile.android.core.lessonplayer.views.AudioButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min

class CubeSpeakTrainerViewModelImpl(
        private val googleSpeechRecognizer: PlayerPresenterView,
        private val imageLoaderProvider: ImageLoaderProvider,
        private val languageCombinationUseCase: LanguageCombinationUseCase,
        private val isoCodeHelper: LanguageCodeMapper,
        private val mediaConfig: Config
) : SpeechRecognizerFacade.Listener, CubeSpeakTrainerViewModel {

    override val disposableCollect = DisposingConsumer()
    override var listener: CubeSpeakTrainerListener? = null

    /**
     * activity, pageIterator and title are lateinit, so init must run before any other method here
     * touches them.
     */
    private lateinit var activity: CydelixTrainerActivity
    private var speechRecognizer: SpeechRecognizerFacade? = null
    private lateinit var pageIterator: Iterator<TrainerItem2>
    private lateinit var title: String
    /**
     * Wrong attempts on the current item; showNextItem resets it to zero.
     */
    private var itemFailedCounter: Int = 0
    /**
     * Gate for clickedAudioButton: cleared when playback starts, set again on a new item, after a
     * wrong answer, or by arrangeLayout.
     */
    private var playEnabled = false
    /**
     * Null until the first item; after the iterator runs out it keeps the last item.
     */
    private var currentItem: TrainerItem2? = null

    override fun init(context: CydelixTrainerActivity, page: Exercise, group: ExerciseGroup) {
        this.activity = context
        this.pageIterator = group.items.iterator()
        this.title = page.title

        // A null mapping result is turned into an exception, so it reaches the error consumer
        // instead of the success path.
        languageCombinationUseCase.fetchLanguageCombinations()
                .map { isoCodeHelper.convertForPlatform(it.learnLanguageAlpha3) ?: throw Exception("learning language is empty") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterSuccess {
                    // doAfterSuccess runs after the subscribe success consumer, so
                    // speechRecognizer is already set when showNextItem runs.
                    setTitle()
                    listener?.apply {
                        setMicrophoneEnabled(context.isSoundEnabled())
                        if (!context.isSoundEnabled()) {
                            showMicrophoneUnavailable()
                        }
                        if (page.difficulty == TranslationVisibility.NONE) {
                            hideTranslation()
                        }
                    }
                    showNextItem()
                }
                .doOnSubscribe(disposableCollect)
                .subscribe({ learningLanguage ->
                    this.speechRecognizer = SpeechRecognizerFacade(
                            context = context,
                            learningLanguage = learningLanguage,
                            listener = this,
                            googleSpeechRecognizer = googleSpeechRecognizer,
                            mediaConfig = mediaConfig
                    )
                }, { error ->
                    timber.log.Timber.e(error, "failed to initialize speech recognition")
                    // On failure the after-success block is skipped, so no title is set and no
                    // item is shown; only sound is switched off.
                    context.setSoundEnabled(false)
                })
    }

    override fun clickedMicButton() {
        if (activity.isSoundEnabled()) {
            // The preference is dismissed right after showing, so the bubble appears once while
            // sound is on.
            if (BubblePrefs.shouldShowCubeSpeakMic(activity)) {
                listener?.showMicBubble()
                BubblePrefs.dismissCubeSpeakMic(activity)
            }
        }
    }

    override fun arrangeLayout() {
        // Toggles sound on or off, then refreshes the mic state and the title, whose fallback text
        // depends on that state.
        activity.setSoundEnabled(!activity.isSoundEnabled())
        listener?.setMicrophoneEnabled(activity.isSoundEnabled())
        setTitle()
        playEnabled = true
        listener?.setAudioButtonState(AudioButton.AudioButtonState.IDLE)

        // When sound has just been switched off, any running recognition is stopped.
        if (!activity.isSoundEnabled()) {
            speechRecognizer?.stop()
        }
    }

    override fun clickedAudioButton() {
        if (!playEnabled) {
            return
        }

        listener?.setAudioButtonState(AudioButton.AudioButtonState.PLAY)
        playEnabled = false
        // An item with a non-blank soundId returns early after asking the listener to play it;
        // otherwise playbackFinished runs at once.
        currentItem?.let {
            if (it.soundId.isNotBlank()) {
                listener?.playSound(SoundDescriptor(it.soundId))
                return
            }
        }
        playbackFinished()
    }

    override fun clickedSkipButton() {
        currentItem?.let {
            // A skipped item is recorded with score 0, then counted as progress like any other.
            LearningStats.recordScore(it.uuid, 0)
        }
        activity.incrementProgress()
        showNextItem()
    }

    /**
     * With sound on, this starts recognition. With sound off, the attempt is logged as correct
     * using the learning text as input, and the trainer advances.
     */
    override fun playbackFinished() {
        if (activity.isSoundEnabled()) {
            playLearningSound()
        } else {
            currentItem?.let {
                listener?.logAttemptResult(
                        item = it,
                        inputText = it.learningText,
                        learningText = it.learningText,
                        correct = true
                )
                LearningStats.recordScore(it.uuid, 0)
            }
            activity.incrementProgress()
            showNextItem()
        }
    }

    override fun onRmsChanged(rms: Float) {
        // Clamps to 0..1, e.g. 1.7 becomes 1 and -0.2 becomes 0.
        listener?.setRms(min(max(rms, 0f), 1f))
    }

    override fun onFinished(correct: Boolean, engineName: String?, confidenceScore: Float, alternativeResults: List<String>?, resultScores: FloatArray?, langAlpha2: String?, transcription: String?) {
        currentItem?.let {
            listener?.logAttemptDetailed(it, transcription, it.learningText, correct, engineName, confidenceScore, alternativeResults, resultScores, langAlpha2)
        }

        // A correct answer shows green feedback and records the score, then moves to the next item
        // after the delay. A wrong answer stays on the same item and allows another try.
        if (correct) {
            listener?.setFrameColor(R.color.cydelix_green)
            playFeedbackSoundIfCydelixSr(engineName, correct)
            currentItem?.let {
                LearningStats.recordScore(it.uuid, 0)
            }
            activity.incrementProgress()

            Action {
                listener?.resetFeedback()
                showNextItem()
            }.postDelayed(2000)
        } else {
            itemFailedCounter++

            if (itemFailedCounter == 2) {
                listener?.setSkipButtonVisibility(View.VISIBLE)
            }

            listener?.setFrameColor(R.color.cydelix_red)
            playFeedbackSoundIfCydelixSr(engineName, correct)
            listener?.showIncorrectFeedback()

            Action {
                listener?.resetFeedback()
            }.postDelayed(2000)
            // Re-enables the audio button so the learner can replay and retry.
            playEnabled = true
        }

        listener?.setAudioButtonState(AudioButton.AudioButtonState.IDLE)

    }

    override fun onRecording() {
        listener?.setAudioButtonState(AudioButton.AudioButtonState.RECORD)
    }

    override fun onError() {
        // A recognizer error simply restarts recognition for the current item.
        playLearningSound()
    }

    override fun shutdown() {
        // Stops recognition before the inherited shutdown runs.
        speechRecognizer?.stop()
        super<CubeSpeakTrainerViewModel>.shutdown()
    }

    /**
     * At the end of the group it hides the audio button and finishes the trainer instead of
     * loading an item.
     */
    private fun showNextItem() {
        if (pageIterator.hasNext()) {
            playEnabled = true
            itemFailedCounter = 0
            currentItem = pageIterator.next()

            currentItem?.let { item ->
                listener?.setImage(imageLoaderProvider.createHomeScreenBackgroundImage(item.imageId, activity))
                listener?.setLearningText(clearedText(item.learningText))
                listener?.setReferenceText(normalizeText(item.referenceText))
            }
            listener?.setSkipButtonVisibility(View.INVISIBLE)
            listener?.setAudioButtonState(AudioButton.AudioButtonState.IDLE)
        } else {
            listener?.setAudioButtonVisibility(View.INVISIBLE)
            activity.finishTrainer()
        }
    }

    private fun playLearningSound() {
        Action {
            currentItem?.let {
                // The sound file name is soundId plus ".mp3", e.g. "abc" becomes "abc.mp3"; the
                // expected text is the markup's display text.
                speechRecognizer?.start(it.soundId + ".mp3", normalizeText(it.learningText))
            }
        }.postDelayed(200)
    }

    private fun normalizeText(text: String): String {
        val phrase = MarkupText(text)
        return phrase.displayText
    }

    /**
     * Joins the markup segments: plain segments use their normalized form, the others use the
     * original answer token.
     */
    private fun clearedText(text: String): String {
        val phrase = MarkupText(text)
        return phrase.segments.fold(StringBuilder(), { acc, phrasePart ->
            acc.append(if (phrasePart.isPlain) phrasePart.normalized else phrasePart.answerToken.original)
        }).toString()
    }

    private fun setTitle() {
        // An empty page title falls back to an instruction string chosen by whether sound is
        // currently enabled.
        val instructions = if (title.isEmpty()) {
            activity.getString(if (activity.isSoundEnabled()) {
                R.string.lessonPlayer_audioTrainer_labels_instructionWithMic
            } else {
                R.string.lessonPlayer_audioTrainer_labels_instructionWithoutMic
            })
        } else {
            title
        }

        activity.setNextTitle(instructions)
    }

    private fun playFeedbackSoundIfCydelixSr(engineName: String?, correct: Boolean) {
        // Feedback sounds are skipped only for the engine named "AndroidSpeechRecognizer"; a null
        // engine name still plays them.
        if ("AndroidSpeechRecognizer" != engineName) {
            if (correct) {
                listener?.playFeedbackSound(R.raw.cydelix_correct)
            } else {
                listener?.playFeedbackSound(R.raw.cydelix_wrong)
            }
        }
    }
}
