/*
 * Builds each screen event from the base event of TrackingEventBase, adds the fields of that
 * action and hands the result to the tracker on the io scheduler; settings go straight to the
 * tracker as user properties. It serves both the Analytics screen actions and the welcome buttons
 * experiment of ExperimentEvents.
 */
package com.cydelix.mobile.android.core.domain.events

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.Tracker
import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Records what the user does on the screens (the welcome buttons and their experiment, the automatic
 * download explanation) as events on top of the shared base event, and settings as user properties;
 * everything goes to the tracker off the calling thread.
 */
class AnalyticsImpl(
    getLanguageCombinationUseCase: LanguageCombinationUseCase,
    authRepository: AuthService,
    clock: Clock,
    userAgentBuilder: UserAgentBuilder,
    deviceIdentifier: DeviceIdentifier,
    private val tracker: Tracker
) : TrackingEventBase(getLanguageCombinationUseCase, authRepository, userAgentBuilder, deviceIdentifier, clock), Analytics,
    ExperimentEvents {

    override fun getEventType(): Int = 1

    override fun trackStartClicked(experiment: Boolean) {
        // The flag goes into the event under experiment as 1 or 0; for example, true gives
        // experiment=1.
        trackGuiEvent("mobile:welcome:start:clicked") { it.put("experiment", if (experiment) 1 else 0) }
    }

    override fun trackLoginClicked(experiment: Boolean) {
        trackGuiEvent("mobile:welcome:login:clicked") { it.put("experiment", if (experiment) 1 else 0) }
    }

    override fun trackWelcomeScreenVariant(switchStartAndLogin: Boolean) {
        // switch_start_and_login is 1 when the flag is set and 0 otherwise.
        trackGuiEvent("mobile:welcome:shown") { it.put("switch_start_and_login", if (switchStartAndLogin) 1 else 0) }
    }

    override fun automaticDownloadLaterClicked() {
        trackGuiEvent("mobile:automatic_download:later:clicked")
    }

    override fun automaticDownloadSettingsClicked() {
        trackGuiEvent("mobile:automatic_download:settings:clicked")
    }

    /**
     * Unlike the events, the property skips the base event and is tracked at once on the calling
     * thread.
     */
    override fun a(name: String, value: String) {
        tracker.track(UserProperty(name, value))
    }

    override fun trackWelcomeButtonsExperiment(group: String) {
        // The group string goes into the event as it stands and is not turned into a number.
        trackGuiEvent("mobile:experiment:welcome_buttons") { it.put("group", group) }
    }

    /**
     * payload can change the built event before it is tracked, and its default leaves the event
     * unchanged. A failure while building the event is dropped, so nothing reaches the caller, and
     * the call returns before the event is tracked.
     */
    private fun trackGuiEvent(name: String, payload: (Event) -> Event = { it }) {
        trackEvent(createEvent(name))
            .map(payload)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {},
                onSuccess = { event -> tracker.track(event) }
            )
    }
}
