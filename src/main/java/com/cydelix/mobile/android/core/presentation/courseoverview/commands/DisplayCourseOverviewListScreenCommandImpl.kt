/*
 * Builds a fresh course overview list screen, gives it bottom slide enter and exit transitions
 * when the device runs Lollipop or newer, and then hands it to the navigator to show.
 */
package com.cydelix.mobile.android.core.presentation.courseoverview.commands

import android.annotation.TargetApi
import android.os.Build
import android.transition.Slide
import android.view.Gravity
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.courseoverview.screens.CourseOverviewListScreen
import com.cydelix.mobile.android.core.presentation.utils.onApiOrHigher

class DisplayCourseOverviewListScreenCommandImpl(
        private val pathManager: Navigator
) : DisplayCourseOverviewListScreenCommand {

    /**
     * TargetApi quiets lint for the Slide calls, which the runtime API check below guards.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun execute() {
        val screen = CourseOverviewListScreen.newInstance()
        onApiOrHigher(Build.VERSION_CODES.LOLLIPOP) {
            screen.enterTransition = Slide(Gravity.BOTTOM)
            screen.exitTransition = Slide(Gravity.BOTTOM)
        }
        // Transitions are set before show so they are in place when the screen enters.
        pathManager.show(screen)
    }

}
