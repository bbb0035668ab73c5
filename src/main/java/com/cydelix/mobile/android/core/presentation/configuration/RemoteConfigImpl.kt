/*
 * Adapts FirebaseRemoteConfig to RemoteConfig. fetch turns Firebase's listener-based fetch into an
 * RxJava Completable, activates new values on success, and then reports the welcome-screen
 * experiment value. The getters read the currently active values directly, so callers see fresh
 * values only after fetch has completed.
 */
package com.cydelix.mobile.android.core.presentation.configuration

import com.cydelix.mobile.android.core.domain.events.ExperimentEvents
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Completable

/**
 * Implementation of Firebase remote configuration.
 */
class RemoteConfigImpl(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val experimentEvents: ExperimentEvents,
) : RemoteConfig {

    /**
     * Values fetched within the last 3600 seconds are served from cache instead of a new request.
     */
    private val cacheExpirationTime: Long by lazy { 3600L }

    /**
     * Fetches and activates remote configuration.
     */
    override fun fetch() = Completable.create { emitter ->
        if (!emitter.isDisposed) {
            firebaseRemoteConfig.fetch(cacheExpirationTime)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        activateFetched()
                    }

                    // Runs on every completion, successful or not, so tracking uses whatever value
                    // is currently active; blank values are not tracked.
                    getString("welcome_screen_switch_start_and_login_button")
                        .takeIf { it.isNotBlank() }
                        ?.run { experimentEvents.trackWelcomeButtonsExperiment(this) }

                    // Completes whether or not the task succeeded.
                    emitter.onComplete()
                }.addOnFailureListener { e ->
                    timber.log.Timber.e(e, "Remote config fetch failed.")
                    emitter.onError(e)
                }
        }
    }

    override fun getBoolean(key: String) = firebaseRemoteConfig.getBoolean(key)

    override fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    /**
     * Read as Long and narrowed to Int, so values outside the Int range wrap around.
     */
    override fun getInt(key: String): Int = firebaseRemoteConfig.getLong(key)
        .toInt()

    /**
     * fetch ignores the Boolean returned here.
     */
    private fun activateFetched(): Boolean {
        return firebaseRemoteConfig.activateFetched()
    }
}
