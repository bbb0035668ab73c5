package com.cydelix.mobile.android.core.presentation.login.oauth

import android.content.Intent
import io.reactivex.Completable

/**
 * A sign-in with a social provider: the flow starts the provider's activity from MainActivity,
 * gets its result from there and reports the outcome through the callback that is set.
 */
abstract class SocialLoginFlow {

    /**
     * A callback left null drops that outcome without notice.
     */
    var onLoginSucceeded: ((OAuthAccessToken) -> Unit)? = null

    var onLoginFailed: ((Throwable) -> Unit)? = null

    var onLoginCancelled: (() -> Unit)? = null

    /** Starts the provider's sign-in; its outcome comes to the callbacks. */
    fun start() = doStartLoginFlow()

    protected abstract fun doStartLoginFlow()

    abstract fun logout(): Completable

    /**
     * Has to get MainActivity's results for the provider to report back.
     */
    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
