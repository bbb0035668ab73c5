/*
 * Runs one memory-card trainer round. init stores the trainer items by uuid, asks the listener to
 * lay out one card per item, then walks an iterator over them and shows each item's learning text
 * as the prompt. polaroidClicked checks a clicked card against the current prompt. A match records
 * the score, marks the card solved and optionally plays its audio. A miss adds to that prompt's
 * mistake count. playbackFinished moves to the next prompt until the iterator runs out and the
 * summary shows. The listener must be set before init, or the layout calls are dropped.
 */
package com.cydelix.mobile.android.core.lessonplayer.viewmodels

import android.view.View
import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.R
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats
import com.cydelix.mobile.android.core.lessonplayer.trainer.TrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.matching.ImageLoaderProvider
import io.reactivex.functions.Action

class MemoryTrainerViewModelImpl(private val imageLoaderProvider: ImageLoaderProvider) : MemoryTrainerViewModel {
    lateinit var context: CydelixTrainerActivity
    override var listener: MemoryTrainerListener? = null

    lateinit var iterator: Iterator<TrainerItem2>
    override val disposableCollect = DisposingConsumer()

    private var currentItem: TrainerItem2? = null
    private var solvedItems = 0
    private var wideCards: Boolean = false
    private var isTablet: Boolean = false
    private var isVocabulary: Boolean = false

    /**
     * Keyed by uuid, so duplicate uuids collapse into one card and the last one wins; mutableMapOf
     * keeps insertion order, so cards and prompts follow the order of trainerItems.
     */
    private var items = mutableMapOf<String, TrainerItem2>()
    /**
     * Holds entries only for prompt items that got at least one wrong click.
     */
    private val mistakes = mutableMapOf<String, Int>()

    /**
     * Leaves context, iterator, isTablet and isVocabulary untouched; init sets them again.
     */
    override fun reset() {
        listener = null
        items.clear()
        mistakes.clear()
        solvedItems = 0
        wideCards = false
        currentItem = null
    }

    override fun init(
        context: CydelixTrainerActivity,
        title: String,
        trainerItems: List<TrainerItem2>,
        isTablet: Boolean,
        showImages: Boolean
    ) {
        this.context = context
        this.isTablet = isTablet
        this.isVocabulary = showImages

        trainerItems.forEach {
            items[it.uuid] = it
            // Once any reference or learning text needs a wide card, every card is laid out wide.
            wideCards = wideCards || it.referenceText.requiresWideCard() || it.learningText.requiresWideCard()
        }

        if (!this.isTablet) {
            listener?.setPaddingLeftRight(10)
        }

        // An empty title falls back to the instruction string resource.
        val nextTitle = if (title.isNotEmpty()) {
            title
        } else {
            null
        }
        (context as TrainerActivity).setNextTitle(
            nextTitle ?: context.getString(R.string.lessonPlayer_memoryTrainer_labels_instruction)
        )

        listener?.setupView(wideCards)

        items.values.toList().forEach {
            listener?.addCard(
                it.uuid, MarkupText(it.referenceText).answerText,
                MarkupText(it.learningText).answerText,
                imageLoaderProvider.createHomeScreenBackgroundImage(it.imageId, context),
                this.isVocabulary
            )
        }
        // Iterates over a snapshot list, so later changes to items do not affect the prompt order.
        iterator = items.values.toList().iterator()
        // The first prompt is posted with a delay of 10 instead of being shown inside init.
        Action { next() }.postDelayed(10)
    }

    override fun polaroidClicked(uuid: String, attemptText: String) {
        currentItem?.let { trainerItem ->
            val result = trainerItem.uuid == uuid
            if (result) {

                // A missing entry means no wrong clicks and is recorded as a score of 0; any
                // positive count also triggers showRetry.
                mistakes[uuid].run {
                    LearningStats.recordScore(uuid, this ?: 0)

                    if ((this ?: 0) > 0) {
                        listener?.showRetry(trainerItem)
                    }
                }
                context.incrementProgress()
                listener?.let {
                    it.markCardSolved(uuid)
                    if (isVocabulary) {
                        it.showLearningTextFor(uuid)
                    }
                    it.playSound(R.raw.cydelix_correct)
                    it.setCardBackground(uuid, R.color.cydelix_green)
                    // The green highlight is reverted to beige after a delay of 2000.
                    Action { it.setCardBackground(uuid, R.color.cydelix_beige) }.postDelayed(2000)
                    // Input stays disabled until next() enables it for the following prompt.
                    it.setInputEnabled(false)

                    // A null or empty soundId advances at once through playbackFinished. Otherwise
                    // the audio is posted after a delay of 500, and advancing depends on
                    // playbackFinished being called later.
                    val soundUrl = trainerItem.soundId?.takeIf { it.isNotEmpty() }
                    soundUrl?.let { url ->
                        Action { it.playAudio(SoundDescriptor(url)) }.postDelayed(500)
                    } ?: playbackFinished()
                }
            } else {
                // The mistake is charged to the prompted item, not the clicked card: prompt A with
                // two clicks on B gives mistakes[A] = 2.
                mistakes[currentItem!!.uuid] = (mistakes[currentItem!!.uuid] ?: 0) + 1
                listener?.apply {
                    playSound(R.raw.cydelix_wrong)
                    setCardBackground(uuid, R.color.cydelix_red)
                    Action { setCardBackground(uuid, R.color.cydelix_beige) }.postDelayed(2000)
                    showWrongAnswer(uuid)
                }
            }
            // Logged for both outcomes; nothing happens at all when no prompt is current.
            listener?.logAttemptResult(
                trainerItem,
                attemptText,
                trainerItem.referenceText,
                result
            )
        }
    }

    override fun playbackFinished() {
        if (!isTablet) {
            currentItem?.let {
                // Pre-increment: with 5 items, the first solve shows 4 remaining. Only phones
                // count, so on tablets solvedItems stays 0.
                listener?.showRemainingCount(it.uuid, items.size - ++solvedItems)
            }
        }
        next()
    }

    override fun slideInAnimationStarted() {
        listener?.setBottomTextVisibility(View.VISIBLE)
    }

    override fun slideOutAnimationEnded() {
        listener?.setBottomTextVisibility(View.INVISIBLE)
    }

    private fun next() {
        if (iterator.hasNext()) {
            currentItem = iterator.next()
            listener?.setBottomText(
                MarkupText(currentItem!!.learningText).answerText
            )
            listener?.setInputEnabled(true)
        } else {
            listener?.showSummary()
            // The hint appears only if at least one wrong click was recorded in this round.
            if (mistakes.isNotEmpty()) {
                listener?.showMistakesHint()
            }
            context.showContinueButton()
        }
    }

    private fun String.requiresWideCard(): Boolean {
        // The 24-character limit is measured on the display text, so markup does not count toward
        // it.
        return MarkupText(this).displayText.length > 24
    }
}
