/*
 * Forwards tracking data to Firebase Analytics: user properties become the user ID or named
 * properties, and three known events become Firebase events with payload values copied into a
 * Bundle. A stored boolean preference gates the lesson-finish event: shouldBeTracked reads it
 * before logging, and trackLessonFinished sets it afterwards, so while it stays true later finish
 * events are dropped.
 */
package com.cydelix.mobile.android.core.common.tracking

import android.os.Bundle
import com.cydelix.mobile.android.core.common.tracking.models.Event
import com.cydelix.mobile.android.core.common.tracking.models.UserProperty
import com.f2prateek.rx.preferences2.Preference
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTrackerImpl(
    private val firebaseWrapper: FirebaseWrapper,
    private val wasFirstLessonCompletionTrackedPref: Preference<Boolean>
) : FirebaseTracker {

    override fun track(userProperty: UserProperty?) {
        userProperty?.let {
            // A property named "uuid" sets the Firebase user ID instead of a user property; every
            // other name and value is passed through unchanged.
            when (it.name) {
                "uuid" -> firebaseWrapper.firebase.setUserId(it.value)
                else -> firebaseWrapper.firebase.setUserProperty(it.name, it.value)
            }
        }
    }

    override fun track(event: Event?) {
        event ?: return
        // Names outside the three known ones evaluate to false in shouldBeTracked, so they are
        // dropped here without reaching the when.
        if (event.shouldBeTracked)
            when (event.name) {
                "lesson_session:ended:finish" -> trackLessonFinished(event)
                "registration:success" -> trackSignUp(event)
                "in_app_purchase:success" -> trackPurchase(event)
            }
    }

    /**
     * The lesson-finish case reads the preference on every call, so it turns false as soon as
     * trackLessonFinished has stored true.
     */
    private val Event.shouldBeTracked: Boolean
        get() =
            when (name) {
                "lesson_session:ended:finish" -> !wasFirstLessonCompletionTrackedPref.get()
                "registration:success" -> true
                "in_app_purchase:success" -> true
                else -> false
            }

    private fun trackSignUp(event: Event) {
        firebaseWrapper.firebase.logEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            Bundle().apply {
                // The key is written only when the payload has a provider entry; a present but
                // non-String value still calls putString, with null.
                event.payload["provider"]
                    ?.let { putString(FirebaseAnalytics.Param.METHOD, it as? String) }
            }
        )
    }

    private fun trackPurchase(event: Event) {
        // A missing price, a non-String price or text that does not parse as a double, such as
        // "abc", ends the method with nothing logged; the same holds for a missing or non-String
        // currency.
        val price = (event.payload["price"] as? String)?.toDoubleOrNull() ?: return
        val currency = event.payload["currency"] as? String ?: return
        firebaseWrapper.firebase.logEvent(
            FirebaseAnalytics.Event.ECOMMERCE_PURCHASE,
            Bundle().apply {
                putDouble(FirebaseAnalytics.Param.PRICE, price)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
            }
        )
    }

    private fun trackLessonFinished(event: Event) {
        val bundle = Bundle()
            .addValue(event, "lesson_uuid")
            .addValue(event, "content_uuid")
            .addValue(event, "course_uuid")
        firebaseWrapper.firebase.logEvent("first_lesson_completed", bundle)
        // Set only after logEvent returns, so the next finish event fails shouldBeTracked.
        wasFirstLessonCompletionTrackedPref.set(true)
    }

    /**
     * Copies one payload entry under the same key and returns the receiver so calls chain; a
     * missing key leaves the Bundle unchanged.
     */
    private fun Bundle.addValue(event: Event, payloadName: String): Bundle {
        event.payload[payloadName]?.let {
            putString(payloadName, it as? String)
        }
        return this
    }
}
