/*
 * Records analytics events when a lesson or review session is downloaded. Both public methods pass
 * into one private helper. The helper builds an inherited base event named
 * product:download_content, adds the content type, an optional content id and a 0/1 user-initiated
 * flag, and passes the result to the tracker on the IO scheduler. If the event cannot be built, it
 * is dropped silently.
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

class ContentDownloadEventsImpl(
    getLanguageCombinationUseCase: LanguageCombinationUseCase,
    authRepository: AuthService,
    clock: Clock,
    userAgentBuilder: UserAgentBuilder,
    deviceIdentifier: DeviceIdentifier,
    private val tracker: Tracker
) : TrackingEventBase(getLanguageCombinationUseCase, authRepository, userAgentBuilder, deviceIdentifier, clock), ContentDownloadEvents {

    override fun getEventType(): Int = 1

    override fun trackLessonDownload(lessonIncludeId: String, userInitiated: Boolean) {
        trackContentDownloadEvent("lesson", userInitiated, lessonIncludeId)
    }

    override fun trackReviewSessionDownload(userInitiated: Boolean) {
        // The lesson id is left at its null default, so content_uuid is given null.
        trackContentDownloadEvent("review_session", userInitiated)
    }

    private fun trackContentDownloadEvent(contentType: String, userInitiated: Boolean, lessonIncludeId: String? = null) {
        trackEvent(createEvent("product:download_content"))
            .map {
                it.put("content_type", contentType)
                        .put("content_uuid", lessonIncludeId)
                        .put("user_initiated", if (userInitiated) 1 else 0)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(
                onError = {},
                onSuccess = { event -> tracker.track(event) }
            )
    }
}
