package com.cydelix.mobile.android.core.lessonplayer.viewmodels

import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2
import com.cydelix.mobile.android.core.lessonplayer.cubetrainer.TrainerViewModel
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity

/**
 * The memory trainer's game: the cards of the given items are laid out, the learning text of one
 * item at a time is asked for, and a click on its card solves it.
 */
interface MemoryTrainerViewModel : TrainerViewModel {

    /**
     * The view to drive. It is nullable, so each call on it has to allow for no view.
     */
    var listener: MemoryTrainerListener?

    fun reset()

    fun init(
        context: CydelixTrainerActivity,
        title: String,
        trainerItems: List<TrainerItem2>,
        isTablet: Boolean,
        showImages: Boolean
    )

    /**
     * A card was clicked while the given text was asked for.
     */
    fun polaroidClicked(uuid: String, attemptText: String)

    fun playbackFinished()

    fun slideInAnimationStarted()

    fun slideOutAnimationEnded()
}
