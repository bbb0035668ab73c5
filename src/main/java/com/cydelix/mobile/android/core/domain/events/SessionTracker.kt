/*
 * Builds the base event of TrackingEventBase under the name app:session:start and hands it to the
 * tracker on the io scheduler.
 */
package com.cydelix.mobile.android.core.domain.events

import com.cydelix.mobile.android.core.common.config.Clock
import com.cydelix.mobile.android.core.common.tracking.Tracker
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder
import com.cydelix.mobile.android.core.domain.repositories.AuthService
import com.cydelix.mobile.android.core.domain.tracking.TrackingEventBase
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Tracks the start of an app session; the application starts it once per process.
 */
class SessionTracker(
    getLanguageCombinationUseCase: LanguageCombinationUseCase,
    authRepository: AuthService,
    clock: Clock,
    userAgentBuilder: UserAgentBuilder,
    deviceIdentifier: DeviceIdentifier,
    private val tracker: Tracker
) : TrackingEventBase(getLanguageCombinationUseCase, authRepository, userAgentBuilder, deviceIdentifier, clock) {

    override fun getEventType(): Int = 1

    /**
     * Returns at once and tracks later. Each call sends another start event, and a failure to
     * build the event is dropped, so the caller never sees it.
     */
    fun start() {
        // observeOn keeps the tracker call on io as well, whichever thread emits the event.
        trackEvent(createEvent("app:session:start"))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {},
                onSuccess = { event -> tracker.track(event) }
            )
    }
}
