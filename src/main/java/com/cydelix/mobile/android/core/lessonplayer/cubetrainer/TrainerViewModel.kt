package com.cydelix.mobile.android.core.lessonplayer.cubetrainer

/**
 * A trainer's view model, kept in the lesson player's view model store; its delayed actions end
 * with shutdown.
 */
interface TrainerViewModel : TrainerDelayedActions
