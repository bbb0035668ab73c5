/*
 * Builds a MyLanguagesConflictScreen for the given conflict and passes it to the Navigator, with
 * bottom slide transitions on API 21 and above.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.navigation

import android.annotation.TargetApi
import android.transition.Slide
import android.view.Gravity
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesConflictScreen
import com.cydelix.mobile.android.core.presentation.utils.onApiOrHigher

class DisplayMyLanguagesConflictScreenCommandImpl(
        private val pathManager: Navigator
) : DisplayMyLanguagesConflictScreenCommand {

    @TargetApi(21)
    override fun execute(args: DisplayMyLanguagesConflictScreenCommand.Args) {
        val screen = MyLanguagesConflictScreen.newInstance(args.conflict)
        // Slide exists only from API 21, so older devices show the screen without transitions, and
        // @TargetApi only silences lint.
        onApiOrHigher(21) {
            screen.setEnterTransition(Slide(Gravity.BOTTOM))
            screen.setExitTransition(Slide(Gravity.BOTTOM))
        }
        pathManager.show(screen)
    }

}
