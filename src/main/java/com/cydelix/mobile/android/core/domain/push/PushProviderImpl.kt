/*
 * Connects the app to the Emarsys MobileEngage SDK for push messaging. init configures the SDK
 * with credentials from string resources and a default notification channel, and registers one
 * shared status listener that forwards SDK errors and logs to Timber. Each login or logout runs
 * its SDK call only when the returned Completable is subscribed, on the computation scheduler
 * rather than the caller's thread. Notification intents are turned into VIEW intents from a JSON
 * link carried in the payload.
 */
package com.cydelix.mobile.android.core.domain.push

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.R
import com.emarsys.mobileengage.config.MobileEngageConfig
import com.emarsys.mobileengage.MobileEngage
import com.emarsys.mobileengage.MobileEngageStatusListener
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class PushProviderImpl(private val application: Application): PushProvider {
    override fun init() {
        // The same label string is passed as both arguments of enableDefaultChannel.
        val notificationLabel = application.getString(R.string.settings_notification_label)
        MobileEngage.setup(
                MobileEngageConfig.Builder()
                        .application(application)
                        .credentials(application.getString(R.string.emarsys_application_code), application.getString(R.string.emarsys_application_pwd))
                        .statusListener(statusListener)
                        .enableDefaultChannel(notificationLabel, notificationLabel)
                        .build())
    }

    override fun loginUser(user: User) = Completable.fromAction {
        MobileEngage.appLogin(application.resources.getInteger(R.integer.emarsys_contact_field_id), user.contactFieldValue())
    }.subscribeOn(Schedulers.computation())

    override fun loginAnonymousUser(): Completable = Completable.fromAction(LoginAnonymousAction).subscribeOn(Schedulers.computation())

    override fun logoutUser(): Completable = Completable.fromAction(LogoutAction).subscribeOn(Schedulers.computation())

    override fun createDeepLinkIntentFromIntent(intent: Intent): Intent? =
            try {
                // The push payload carries a JSON string under "u" whose "link" is the deep link.
                val bundle: Bundle? = intent.getParcelableExtra("payload")
                // A missing payload bundle or a missing "u" string short-circuits the chain, so
                // the result is null rather than an exception.
                val payloadString: String? = bundle?.getString("u")

                // A malformed JSON string or a missing "link" key throws JSONException, which is
                // caught below and also yields null.
                payloadString?.let { JSONObject(it) }?.let {
                    val url = it.getString("link")
                    // Uri.parse does not validate its input, so any link string becomes a VIEW
                    // intent.
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            } catch (jsonException: JSONException) {
                null
            }

    /**
     * Stateless singletons used as Actions; the no-argument appLogin is what loginAnonymousUser
     * runs.
     */
    private object LoginAnonymousAction : Action {
        override fun run() {
            MobileEngage.appLogin()
        }
    }

    private object LogoutAction : Action {
        override fun run() {
            // This call must run before MobileEngage.appLogin(), matching the order of logout then anonymous
            // login.
            MobileEngage.appLogout()
            // Logging in again right after logout means logoutUser leaves an anonymous session
            // instead of none.
            MobileEngage.appLogin()
        }
    }

    companion object {
        /**
         * Held in the companion, so a single listener instance serves every PushProviderImpl; it
         * only logs and never rethrows.
         */
        private val statusListener = object : MobileEngageStatusListener {
            override fun onError(id: String?, e: java.lang.Exception?) {
                // The SDK may report an error with a null exception, in which case only a warning
                // with the id is logged.
                if (e != null) {
                    timber.log.Timber.e(e, "Received error from emarsys setup [$id]")
                } else {
                    timber.log.Timber.w("Received error from emarsys setup [$id]")
                }
            }

            override fun onStatusLog(tag: String?, message: String?) {
                timber.log.Timber.i("Emarsys log [$tag]: $message")
            }
        }
    }
}
