package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

import com.cydelix.mobile.android.core.domain.lesson.Exercise
import com.cydelix.mobile.android.core.domain.lesson.ExerciseGroup
import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity

/**
 * The cube-speak trainer: each item's sound is played, then the learner says the learning text.
 */
interface CubeSpeakTrainerViewModel : TrainerViewModel {

    var listener: CubeSpeakTrainerListener?

    fun init(context: CydelixTrainerActivity, page: Exercise, group: ExerciseGroup)

    fun clickedMicButton()

    /**
     * Switches the microphone on or off.
     */
    fun arrangeLayout()

    fun clickedAudioButton()

    fun clickedSkipButton()

    /**
     * The view calls this when a played sound ends.
     */
    fun playbackFinished()
}
