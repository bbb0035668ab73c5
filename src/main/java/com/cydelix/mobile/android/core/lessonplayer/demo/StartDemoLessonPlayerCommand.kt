/*
 * Contract for launching a demo lesson from a LessonLaunchRequest, returning nothing.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo

import com.cydelix.mobile.android.core.common.command.NoReturnCommand

interface StartDemoLessonPlayerCommand : NoReturnCommand<LessonLaunchRequest>
