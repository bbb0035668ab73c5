/*
 * Runs the Facebook sign-in for SocialLoginFlow. Starting registers a callback on the login
 * manager, then asks for the handler's read permissions from MainActivity. The activity's result
 * has to be passed into onActivityResult, which feeds the callback manager, and that is what fires
 * the registered callback. Success maps to an OAuthAccessToken of token and user id; cancel and
 * error go to the matching SocialLoginFlow callbacks.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth

import android.content.Intent
import com.cydelix.mobile.android.core.presentation.MainActivity
import com.cydelix.mobile.android.core.presentation.login.oauth.config.OAuthCallbackHandler
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Completable

/**
 * The Facebook sign-in: the login manager starts Facebook's login from MainActivity, whose result
 * reaches the callback manager; the token it yields goes to the success callback.
 */
class FacebookLoginFlow(
    private val loginManager: LoginManager,
    private val callbackManager: CallbackManager,
    private val mainActivity: MainActivity,
    private val oAuthCallbackHandler: OAuthCallbackHandler
) : SocialLoginFlow() {

    override fun doStartLoginFlow() {
        // Registered before the login is asked for, so the result of this login finds a callback;
        // each SocialLoginFlow callback is optional and nothing happens when it is unset.
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onLoginSucceeded?.invoke(OAuthAccessToken(result.accessToken.token, result.accessToken.userId))
            }

            override fun onCancel() {
                onLoginCancelled?.invoke()
            }

            override fun onError(error: FacebookException) {
                onLoginFailed?.invoke(error)
            }
        })
        loginManager.logInWithReadPermissions(mainActivity, oAuthCallbackHandler.permissions)
    }

    /**
     * Deferred, so Facebook is logged out only when the returned Completable is subscribed.
     */
    override fun logout(): Completable = Completable.fromAction { loginManager.logOut() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
