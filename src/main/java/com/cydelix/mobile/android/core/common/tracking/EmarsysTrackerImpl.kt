/*
 * Forwards a fixed set of named events to MobileEngage as custom events. `track` drops null or
 * unlisted events. It renames the lesson finish event and builds a string-only attribute map from
 * device data, `createdAt` and chosen payload keys. It then fires the call on an IO thread without
 * waiting for it. The user-property `track` does nothing with its argument.
 */
package com.cydelix.mobile.android.core.common.tracking

import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder
import com.emarsys.mobileengage.MobileEngage
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class EmarsysTrackerImpl(
    private val deviceIdentifier: DeviceIdentifier,
    private val userAgentBuilder: UserAgentBuilder
) : EmarsysTracker {

    override fun track(event: Event?) {
        event
            ?.takeIf { shouldBeTrackedInEmarsys(it) }
            ?.let {
                // Only `lesson_session:ended:finish` gets the `mobile:` prefix. Every other listed
                // name is sent as it is.
                val eventName =
                    if (it.name == "lesson_session:ended:finish") {
                        "mobile:lesson_session:ended:finish"
                    } else {
                        it.name
                    }

                sendMobileEngageEvent(EmarsysEvent(eventName, emarsysPayload(it)))
            }
    }

    override fun track(userProperty: UserProperty?) {
    }

    private fun shouldBeTrackedInEmarsys(event: Event): Boolean =
        when (event.name) {
            "mobile:demo_lesson:started:start",
            "lesson_session:ended:finish",
            "registration:success",
            "login:success",
            "in_app_purchase:success",
            "registration:shown",
            "mobile:onboarding:started",
            "lesson_session:trainer:started" -> true
            else -> false
        }

    /**
     * `payloadIntValue` turns an Int into its decimal text, so a `period` of 12 is sent as "12",
     * and a missing key stays null.
     */
    private fun Event.payloadStringValue(key: String) =
        this.payload[key] as String?

    private fun Event.payloadIntValue(key: String) =
        (this.payload[key] as Int?)?.toString()

    /**
     * The Emarsys `method` attribute is read from the payload key `provider`.
     */
    private fun emarsysPayload(event: Event): Map<String, String> {
        val payload: Map<String, String?> =
            mapOf(
                "meta_user_agent" to userAgentBuilder.build(),
                "meta_udid" to deviceIdentifier.deviceId,
                "locale" to event.payloadStringValue(key = "locale"),
                "learn_language_alpha3" to event.payloadStringValue(key = "learn_language_alpha3"),
                "custom_created_at" to event.createdAt,
                "uuid" to event.payloadStringValue(key = "uuid"),
                "price" to event.payloadStringValue(key = "price"),
                "currency" to event.payloadStringValue(key = "currency"),
                "period" to event.payloadIntValue(key = "period"),
                "method" to event.payloadStringValue(key = "provider")
            )

        // Entries with null or blank values are dropped, so `!!` never meets null. For example, a
        // missing `currency` leaves that key out instead of sending an empty string.
        return payload
            .filterValues { !it.isNullOrBlank() }
            .mapValues { entry -> entry.value!! }
    }

    private fun sendMobileEngageEvent(emarsysEvent: EmarsysEvent) {
        // Any exception from `trackCustomEvent` reaches the error callback and is logged. The
        // subscription is not kept, so the call cannot be cancelled.
        Completable.fromAction { MobileEngage.trackCustomEvent(emarsysEvent.name, emarsysEvent.attributes) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it, "Failed to track emarsys event") })
    }
}
