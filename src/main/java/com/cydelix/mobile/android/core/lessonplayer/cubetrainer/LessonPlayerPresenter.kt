/*
 * Drives the conjugation table from one Exercise. init flattens the exercise's groups into rows
 * and builds them on the view, then looks up the language codes off the main thread and opens the
 * rows with them. Progress is kept in currentRow: checkAnswer scores the row and plays its sound,
 * and playbackFinished or dismissInfo move on to the next row.
 */
package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.audio.events.SoundDescriptor
import com.cydelix.mobile.android.core.common.rx.DisposingConsumer
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType
import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import com.cydelix.mobile.android.core.lessonplayer.R
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageCodeMapper
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity
import com.cydelix.mobile.android.core.lessonplayer.trainer.LearningStats
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The conjugation trainer's view model: the exercise's items become the rows of one table, the
 * reference text as the row's label and the learning text as what is written; a row is scored
 * when its answer is checked, and the next row opens once the row's sound (if any) has played.
 */
class LessonPlayerPresenter(private val languageCombinationUseCase: LanguageCombinationUseCase,
                            private val isoCodeHelper: LanguageCodeMapper) : ConjugationViewModel {

    override val disposableCollect = DisposingConsumer()

    override var view: ConjugationListener? = null

    private lateinit var context: CydelixTrainerActivity
    /**
     * Rows are positions in this list, so every row index below indexes it.
     */
    private var items: List<TrainerItem2> = emptyList()
    /**
     * This is false only for HintType.CHOOSE, and every other mode counts as written.
     */
    private var write = true
    /**
     * Only nextRow moves this forward, and init resets it to 0, so a reused presenter starts again
     * from the top.
     */
    private var currentRow = 0

    override fun init(context: CydelixTrainerActivity, exercise: Exercise) {
        this.context = context
        // Items are concatenated in group order, so groups of 3 and 2 items give rows 0 to 4.
        this.items = exercise.groups.flatMap { it.items }
        this.write = exercise.mode != HintType.CHOOSE
        this.currentRow = 0
        context.setNextTitle(exercise.title)

        view?.run {
            setUpViews()
            // The row label is the raw reference text, and its solution is the answer text of the
            // parsed learning text.
            items.forEach { addConjugationRow(it.referenceText, MarkupText(it.learningText).answerText) }
            hideLastDivider()
            hideAllSolutions()
        }

        // The fill-ins need the locale and the learning language for their keyboards.
        languageCombinationUseCase.fetchLanguageCombinations()
                .map {
                    // A code that converts to null throws, which sends the chain to the error
                    // branch instead of opening the rows.
                    Pair(
                            isoCodeHelper.convert(it.locale) ?: throw Exception("locale is empty"),
                            isoCodeHelper.convertForPlatform(it.learnLanguageAlpha3) ?: throw Exception("learning language is empty")
                    )
                }
                .doOnSubscribe(disposableCollect::accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { languages -> openRow(languages.first, languages.second) },
                        {
                            // Without the language codes no fill-in opens, so the activity's
                            // continue button is shown instead.
                            Timber.e(it, "failed to initialize view")
                            context.showContinueButton()
                        }
                )
    }

    /**
     * openRow sets these from the lookup result: guideChar gets the converted locale code and hint
     * gets the converted learning language code.
     */
    private var guideChar = ""
    private var hint = ""

    private fun openRow(guideChar: String, hint: String) {
        this.guideChar = guideChar
        this.hint = hint
        if (items.isEmpty()) {
            view?.addContinueButton()
            return
        }
        // Every row gets its fill-in at once, with the same codes and the activity's classified
        // errors; only focus marks the row being answered.
        items.forEachIndexed { row, item ->
            view?.setFillinPhrase(row, MarkupText(item.learningText), write, item.uuid, context.classifiedErrors, guideChar, hint)
        }
        view?.focusFillin(currentRow)
    }

    override fun stop() = shutdown()

    /**
     * Does nothing when currentRow has no item. Otherwise it records the mistakes under the item's
     * uuid and advances the activity's progress once per call.
     */
    override fun checkAnswer(mistakes: Int, silentSave: Boolean) {
        val item = items.getOrNull(currentRow) ?: return
        LearningStats.recordScore(item.uuid, mistakes)
        context.incrementProgress()
        // A silent save or any mistake skips the correct sound. For example, mistakes = 0 with
        // silentSave = false plays it.
        if (mistakes == 0 && !silentSave) {
            view?.playSound(R.raw.cydelix_correct)
        }
        view?.setItemVisible(currentRow)
        view?.revealSolution(currentRow)

        // The row's sound plays before the next row opens; playbackFinished then goes on.
        if (item.soundId.isNotBlank()) {
            view?.playSound(SoundDescriptor(item.soundId))
        } else {
            // A row without a sound moves on at once, by the same path as a finished playback.
            playbackFinished()
        }
    }

    /**
     * The text callbacks below only log attempts and play feedback sounds. None of them scores a
     * row or moves currentRow, and each one is skipped once currentRow has no item.
     */
    override fun submitText(enteredText: String, solutionText: String) {
        items.getOrNull(currentRow)?.let { view?.logAttemptResult(it, enteredText, solutionText, true, null) }
    }

    override fun submitTextWithExtra(enteredText: String, solutionText: String, extra: String) {
        view?.playSound(R.raw.cydelix_typo)
        items.getOrNull(currentRow)?.let { view?.logAttemptResult(it, enteredText, solutionText, false, extra) }
    }

    override fun changeText(enteredText: String, solutionText: String) {
        items.getOrNull(currentRow)?.let { view?.logAttemptStarted(it, enteredText, solutionText) }
    }

    override fun changeTextWithExtra(enteredText: String, solutionText: String, extra: String) {
        view?.playSound(R.raw.cydelix_wrong)
        items.getOrNull(currentRow)?.let { view?.logAttemptResult(it, enteredText, solutionText, false, extra) }
    }

    override fun dragEnded() {
        items.getOrNull(currentRow)?.let { view?.showHint(it) }
    }

    /**
     * A row with info text shows its info first; dismissInfo then opens the next row.
     */
    override fun playbackFinished() {
        // Returns when there is no current row, as happens for an empty exercise.
        val item = items.getOrNull(currentRow) ?: return
        if (item.infoText.isNotBlank()) {
            view?.showInfoButton(currentRow, item.infoText)
            return
        }
        nextRow()
    }

    override fun dismissInfo() = nextRow()

    private fun nextRow() {
        // With 3 items, rows 0 and 1 move on and focus the next row. At row 2 the last fill-in is
        // stopped and the continue button is added.
        if (currentRow < items.size - 1) {
            // The posted focus reads currentRow when it runs, not when it is posted.
            currentRow++
            Action { view?.focusFillin(currentRow) }.postDelayed(200L)
        } else {
            view?.stopFillin(currentRow)
            view?.addContinueButton()
        }
    }

    override fun nextClicked() {
        view?.removeContinueButton()
        context.advance()
    }
}
