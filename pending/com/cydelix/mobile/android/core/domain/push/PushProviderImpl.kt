package com.cydelix.mobile.android.core.domain.push

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cydelix.mobile.android.core.data.entities.User
import com.cydelix.mobile.android.core.domain.R
import com.emarsys.mobileengage.a.a_2
import com.emarsys.mobileengage.b_2
import com.emarsys.mobileengage.e_2
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class PushProviderImpl(private val application: Application): PushProvider {
    override fun init() {
        val notificationLabel = application.getString(R.string.settings_notification_label)
        b_2.a(
                a_2.a_3()
                        .a(application)
                        .a(application.getString(R.string.emarsys_application_code), application.getString(R.string.emarsys_application_pwd))
                        .a(statusListener)
                        .b(notificationLabel, notificationLabel)
                        .a())
    }

    override fun loginUser(user: User) = Completable.fromAction {
        b_2.a(application.resources.getInteger(R.integer.emarsys_contact_field_id), user.contactFieldValue())
    }.subscribeOn(Schedulers.computation())

    /**
     * Work runs on the computation scheduler only once the Completable is subscribed.
     */
    override fun loginAnonymousUser(): Completable = Completable.fromAction(LoginAnonymousAction).subscribeOn(Schedulers.computation())

    override fun logoutUser(): Completable = Completable.fromAction(LogoutAction).subscribeOn(Schedulers.computation())

    override fun createDeepLinkIntentFromIntent(intent: Intent): Intent? =
            try {
                // The push payload carries a JSON string under "u" whose "link" is the deep link.
                val bundle: Bundle? = intent.getParcelableExtra("payload")
                // A missing payload bundle or "u" entry yields null without throwing.
                val payloadString: String? = bundle?.getString("u")

                payloadString?.let { JSONObject(it) }?.let {
                    // getString throws JSONException when "link" is absent, which the catch turns
                    // into null.
                    val url = it.getString("link")
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                }
            } catch (jsonException: JSONException) {
                // Malformed JSON in the payload is treated the same as having no deep link.
                null
            }

    private object LoginAnonymousAction : Action {
        override fun run() {
            b_2.b()
        }
    }

    /**
     * Logging out is followed by an anonymous login, so the device keeps a session after logout.
     */
    private object LogoutAction : Action {
        override fun run() {
            // This call must run before b_2.b(), matching the order of logout then anonymous
            // login.
            b_2.c()
            b_2.b()
        }
    }

    companion object {
        /**
         * Held in the companion so a single listener instance is passed to every init call.
         */
        private val statusListener = object : e_2 {
            override fun a(id: String?, e: java.lang.Exception?) {
                // A non-null exception is logged with its stack trace, otherwise only the id is
                // logged.
                if (e != null) {
                    d.a.a_2.b(e, "Received error from emarsys setup [$id]")
                } else {
                    d.a.a_2.c("Received error from emarsys setup [$id]")
                }
            }

            override fun a(tag: String?, message: String?) {
                d.a.a_2.b("Emarsys log [$tag]: $message")
            }
        }
    }
}
