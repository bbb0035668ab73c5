/*
 * Shows two click handlers for a screen explaining automatic downloads. Both handlers first run
 * the back command. The settings handler then also opens settings. Each handler reports its own
 * analytics event after navigating. A lifecycle-bound method records the screen as shown.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.view.View
import com.cydelix.mobile.android.core.appbase.factory.NavigationEvents
import com.cydelix.mobile.android.core.domain.events.Analytics
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand
import com.cydelix.mobile.android.core.presentation.settings.navigation.SettingsNavigation

class AutomaticDownloadExplanationViewModelImpl(
    private val goBackCommand: BackCommand,
    private val displaySettingsCommand: SettingsNavigation,
    private val navigationEvents: NavigationEvents,
    private val guiEvents: Analytics
) : AutomaticDownloadExplanationViewModel {

    override val laterClickListener: View.OnClickListener = View.OnClickListener {
        goBackCommand.get()
        guiEvents.automaticDownloadLaterClicked()
    }

    /**
     * The back command runs before settings navigation starts, and analytics is sent only after
     * both.
     */
    override val settingsClickListener: View.OnClickListener = View.OnClickListener {
        goBackCommand.get()
        displaySettingsCommand.run()
        guiEvents.automaticDownloadSettingsClicked()
    }

    /**
     * Called on each ON_RESUME of any lifecycle this object observes, so coming back to the screen
     * reports it again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResumed() {
        navigationEvents.automaticDownloadExplanationShown()
    }
}
