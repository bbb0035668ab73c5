package com.cydelix.mobile.android.core.lessonplayer.demo

import com.cydelix.mobile.android.core.appbase.host.ActivityHost
import com.cydelix.mobile.android.core.data.entities.Difficulty

/**
 * What a demo lesson is started with: the screen it is started from (the lesson player's result
 * comes back to it) and the difficulty of the tutorial to play.
 */
data class LessonLaunchRequest(val origin: ActivityHost, val difficulty: Difficulty)
