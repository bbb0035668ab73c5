/*
 * Runs Google sign-in as a round trip through an activity result. doStartLoginFlow launches the
 * Google sign-in intent from mainActivity under GOOGLE_LOGIN_REQUEST_CODE, and the host must
 * forward results to onActivityResult. A successful result becomes an OAuthAccessToken built on an
 * IO thread and is delivered on the main thread through onLoginSucceeded. Cancellation and other
 * failures go to onLoginCancelled or onLoginFailed, and logout signs out through the same
 * GoogleApiClient.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth

import android.content.Intent
import com.cydelix.mobile.android.core.presentation.MainActivity
import com.cydelix.mobile.android.core.presentation.login.oauth.google.GoogleException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class GoogleSocialLoginFlow(private val googleApiClient: GoogleApiClient, private val mainActivity: MainActivity) : SocialLoginFlow() {

    /**
     * Wraps token creation in a Callable so that Single.fromCallable can run it on a background
     * scheduler.
     */
    private class SignInResultCallable(private val result: GoogleSignInResult,
                                       private val loginFlow: GoogleSocialLoginFlow,
                                       private val intent: Intent?) : Callable<OAuthAccessToken> {
        override fun call(): OAuthAccessToken {
            return loginFlow.createAccessToken(result)
        }
    }

    override fun doStartLoginFlow() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
        mainActivity.startActivityForResult(signInIntent, GOOGLE_LOGIN_REQUEST_CODE)
    }

    override fun logout(): Completable {
        return Completable.fromCallable(Callable { Auth.GoogleSignInApi.signOut(googleApiClient) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored here.
        if (requestCode == GOOGLE_LOGIN_REQUEST_CODE) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)

            if (result.status.isSuccess) {
                // The token fetch is blocking, so it runs on the IO scheduler and its result is
                // moved back to the main thread, and any exception it throws reaches
                // onLoginFailed.
                Single.fromCallable(SignInResultCallable(result, this, data))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { onLoginSucceeded?.invoke(it) }, Consumer { onLoginFailed?.invoke(it) })
            } else if (result.status.isCanceled) {
                onLoginCancelled?.invoke()
            } else {
                // Any status that is neither a success nor a cancel is reported with its status
                // message, which may be null.
                onLoginFailed?.invoke(GoogleException(result.status.statusMessage))
            }
        }
    }

    private fun createAccessToken(result: GoogleSignInResult): OAuthAccessToken {
        // If the result has no signInAccount, both the account and the id passed on here are null.
        val token = GoogleAuthUtil.getToken(mainActivity, result.signInAccount?.account, SCOPE)
        return OAuthAccessToken(token, result.signInAccount?.id)
    }

    companion object {
        const val GOOGLE_LOGIN_REQUEST_CODE = 852
        const val SCOPE = "oauth2:https://www.googleapis.com/auth/userinfo.email  https://www.googleapis.com/auth/userinfo.profile"
    }
}
