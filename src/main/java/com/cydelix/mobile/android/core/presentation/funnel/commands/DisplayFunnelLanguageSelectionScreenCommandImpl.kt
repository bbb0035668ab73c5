/*
 * Command that shows the funnel language-selection screen through the Navigator on each execute
 * call.
 */
package com.cydelix.mobile.android.core.presentation.funnel.commands

import android.support.v4.app.Fragment
import com.cydelix.mobile.android.core.presentation.base.navigation.Navigator
import com.cydelix.mobile.android.core.presentation.funnel.screens.FunnelLanguageSelectionScreen

class DisplayFunnelLanguageSelectionScreenCommandImpl(
    private val pathManager: Navigator
) : DisplayFunnelLanguageSelectionScreenCommand {
    override fun execute() {
        // A fresh screen instance is made on each call. The cast throws ClassCastException at
        // runtime if that instance is not a support Fragment.
        pathManager.show(FunnelLanguageSelectionScreen.newInstance() as Fragment)
    }
}
