/*
 * Runs a cube-trainer exercise by stepping through trainer items one at a time, pushing each
 * item's image, reference text and phrase to a listener, and answering user actions with sounds,
 * bubble colours, score recording and attempt logging. init must run first: it fills the lateinit
 * fields and the iterator, fetches the language combination in the background, asks the listener
 * to inflate the layout and then starts the first item. From there control loops through next(),
 * fed by finishedWord, playbackFinished and popupDismissed. When the items run out, a review run
 * advances the activity and a group run shows the continue button. Every subscription is handed to
 * disposableCollect.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.lessonplayer.R
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class CubeTrainerViewModelImpl(private val imageLoaderProvider: ImageLoaderProvider,
                                        private val getLanguageCombinationUseCase: LanguageCombinationUseCase,
                                        private val isoCodeHelper: LanguageCodeMapper)
    : CubeTrainerViewModel {
    /**
     * Like the other lateinit fields, this is set only in init, so any callback reaching it before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: CydelixTrainerActivity

    override var listener: CubeTrainerListener? = null

    /**
     * The iterator is single-pass, so each next() call consumes one item for good and a finished
     * item cannot be shown again.
     */
    private lateinit var iterator: Iterator<TrainerItem2>
    private lateinit var title: String
    private lateinit var interaction: HintType
    private lateinit var translationVisibility: TranslationVisibility

    private var isPuzzleHelper = false
    private var strictMode = false
    private var reviewMode = false

    /**
     * Stays null until the first next() call, so user callbacks that arrive earlier do nothing
     * because of their ?.let guards.
     */
    private var currentItem: TrainerItem2? = null

    override val disposableCollect = DisposingConsumer()

    override fun init(context: CydelixTrainerActivity, group: ExerciseGroup?, reviewItem: TrainerItem2?, strictMode: Boolean, title: String, interaction: HintType, translationVisibility: TranslationVisibility, isPuzzleHelper: Boolean) {
        this.context = context
        this.strictMode = strictMode
        this.title = title
        this.interaction = interaction
        this.translationVisibility = translationVisibility
        this.isPuzzleHelper = isPuzzleHelper

        val items: List<TrainerItem2>
        // A review item takes precedence over the group, and if both are null init fails with
        // IllegalArgumentException before any Rx work starts.
        if (reviewItem != null) {
            items = listOf(reviewItem)
            reviewMode = true
        } else if (group != null) {
            items = group.items
            reviewMode = false
        } else {
            throw IllegalArgumentException()
        }
        this.iterator = items.iterator()

        // A blank title such as "  " falls back to an instruction string: CHOOSE gets the choice
        // label and every other interaction gets the write label.
        val navTitle = title.ifBlank { null }
                ?: context.getString(if (interaction == HintType.CHOOSE) R.string.lessonPlayer_cubeTrainer_labels_instructionsButtonChoice else R.string.lessonPlayer_cubeTrainer_labels_instructionsWrite)

        (context as TrainerActivity).setNextTitle(navTitle)

        getLanguageCombinationUseCase.fetchLanguageCombinations()
                .map {
                    Pair(
                            isoCodeHelper.convert(it.locale) ?: throw Exception("locale is empty"),
                            isoCodeHelper.convertForPlatform(it.learnLanguageAlpha3) ?: throw Exception("learning language is empty")
                    )
                }
                .doOnSubscribe(disposableCollect::accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            listener?.inflateLayout(interaction, translationVisibility, isPuzzleHelper, it.first, it.second)
                            // The first item starts 50 ms after inflateLayout rather than in the
                            // same callback.
                            Action {
                                next()
                            }.postDelayed(50L)
                        },
                        {
                            Timber.e(it, "failed to initialize view")
                            // After a failure no item is ever shown, so the continue button is the
                            // only way forward.
                            context.showContinueButton()
                        }
                )
    }

    override fun finishedWord(mistakes: Int, madeTypo: Boolean) {
        // The score is recorded against the item's uuid before progress moves on.
        currentItem?.let { LearningStats.recordScore(it.uuid, mistakes) }

        context.incrementProgress()

        // CHOOSE always counts as correct here; for WRITE, two mistakes or a typo means no success
        // sound and no green bubble.
        if ((mistakes == 0 && !madeTypo) || interaction == HintType.CHOOSE) {
            listener?.loadSound(R.raw.cydelix_correct)
            colorItem(R.color.cydelix_green)
        }

        // Play the item's sound if it has one; otherwise move straight on to the next item
        Action {
            currentItem?.let {
                if (it.soundId.isNotBlank() && listener != null) {
                    listener?.playSound(SoundDescriptor(it.soundId))
                    return@Action
                }
            }
            next()
        }.postDelayed(200L)
    }

    override fun madeTypo(chosenSolutionText: String, correctSolutionText: String, errorClass: String?) {
        listener?.loadSound(R.raw.cydelix_typo)
        currentItem?.let { listener?.logAttemptResult(it, chosenSolutionText, correctSolutionText, false, errorClass) }
    }

    override fun pushedCorrectButton(chosenSolutionText: String, correctSolutionText: String) {
        currentItem?.let { listener?.logAttemptResult(it, chosenSolutionText, correctSolutionText, true) }
    }

    override fun pushedWrongButton(chosenSolutionText: String, correctSolutionText: String, errorClass: String?) {
        listener?.loadSound(R.raw.cydelix_wrong)
        if (interaction == HintType.CHOOSE) {
            colorItem(R.color.cydelix_red)
        }
        currentItem?.let { listener?.logAttemptResult(it, chosenSolutionText, correctSolutionText, false, errorClass) }
    }

    override fun userDictated(chosenSolutionText: String, correctSolutionText: String) {
        currentItem?.let { listener?.logAttemptStarted(it, chosenSolutionText, correctSolutionText) }
    }

    override fun userRequestedHint() {
        currentItem?.let { listener?.showHint(it) }
    }

    /**
     * Returns whatever postDelayed returns and moves to the next item 1.5 s after the popup
     * closes.
     */
    override fun popupDismissed() = Action { next() }.postDelayed(1500L)

    override fun clickedInfoButton() {
        currentItem?.let { listener?.showInfo(it.infoText) }
    }

    override fun clickedTranslationButton() {
        currentItem?.let { listener?.showHighlightedInfo(clearedReferenceText(it)) }
    }

    override fun playbackFinished() {
        // Info text takes priority: when it is shown, the next item waits until popupDismissed.
        if (listener != null && currentItem != null) {
            if (currentItem!!.infoText.isNotBlank()) {
                listener!!.showInfo(currentItem!!.infoText)
                return
            }
        }
        next()
    }

    private fun next() {
        if (iterator.hasNext()) {
            val trainerItem = iterator.next()
            currentItem = trainerItem
            // The image is set as soon as the item is taken, before the asynchronous phrase setup
            // below finishes.
            listener?.setImage(imageLoaderProvider.createHomeScreenBackgroundImage(trainerItem.imageId, context))

            // Reference text is pushed only with FULL visibility; otherwise the previous item's
            // text is not changed here.
            if (translationVisibility == TranslationVisibility.FULL) {
                val visibleReferenceText = formattedReferenceText(trainerItem)
                listener?.setReferenceText(visibleReferenceText)
            }
            listener?.hideInfoButton()
            // The learning language is fetched again for every item, not reused from init.
            getLanguageCombinationUseCase.fetchLanguageCombinations()
                .map {
                    isoCodeHelper.convertForPlatform(it.learnLanguageAlpha3) ?: throw Exception("learning language is empty")
                }
                .doOnSubscribe(disposableCollect::accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            fillTextLayout(trainerItem, it)
                            // The fill-in hint hides 500 ms after the phrase is set, and the view
                            // resets 50 ms after that, so 550 ms in total.
                            Action {
                                listener?.hideFillinHint()
                                Action { listener?.resetFillinView() }.postDelayed(50L)
                            }.postDelayed(500L)
                        },
                        {
                            Timber.e(it, "failed to set phrase")
                            // A failed lookup skips this item by moving straight on to the next
                            // one.
                            next()
                        }
                )
        } else {
            // A single review item advances directly instead of waiting for the continue button
            if (reviewMode) {
                Action { context.advance() }.postDelayed(100L)
            } else {
                // Only WRITE scrolls to the bottom before the continue button appears.
                if (interaction == HintType.WRITE) {
                    listener?.scrollToBottom()
                }
                context.showContinueButton()
            }
        }
    }

    private fun fillTextLayout(trainerItem: TrainerItem2, learningLanguageAlpha2: String) {
        // A blank learning text, a null listener, or an interaction other than WRITE or CHOOSE
        // falls through to next() and skips the item, so a run of such items is skipped through
        // nested next() calls.
        if (trainerItem.learningText.isNotBlank()) {
            when (interaction) {
                HintType.WRITE -> {
                    listener?.let {
                        // Only WRITE passes the item uuid and the activity's classified errors, so
                        // that typed answers can be checked against them.
                        it.setPhraseWithErrors(MarkupText(trainerItem.learningText), learningLanguageAlpha2, strictMode, trainerItem.uuid, context.classifiedErrors)
                        return
                    }
                }
                HintType.CHOOSE -> {
                    listener?.let {
                        it.setPhrase(MarkupText(trainerItem.learningText), learningLanguageAlpha2, strictMode)
                        return
                    }
                }
                else -> {
                }
            }
        }
        next()
    }

    private fun colorItem(color: Int) {
        listener?.run {
            setBubbleColor(color)
            // setBubbleColor and clearBubbleColor are called on the listener here, because of the run
            // scope; the colour is cleared one second later so it stays visible.
            Action { clearBubbleColor() }.postDelayed(1000L)
        }
    }

    /**
     * The translation button shows displayText, while FULL visibility in next() shows answerText
     * from the same markup.
     */
    private fun clearedReferenceText(trainerItem: TrainerItem2) =
        MarkupText(trainerItem.referenceText).displayText

    private fun formattedReferenceText(trainerItem: TrainerItem2) =
        MarkupText(trainerItem.referenceText).answerText
}
