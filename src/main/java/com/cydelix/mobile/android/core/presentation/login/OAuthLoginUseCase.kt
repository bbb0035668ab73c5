/*
 * Contract for signing in through a LoginProvider with an OAuthAccessToken, its outcome reported
 * as a Completable.
 */
package com.cydelix.mobile.android.core.presentation.login

import com.cydelix.mobile.android.core.data.auth.LoginProvider
import com.cydelix.mobile.android.core.presentation.login.oauth.OAuthAccessToken
import io.reactivex.Completable

interface OAuthLoginUseCase {
    fun login(provider: LoginProvider, oAuthAccessToken: OAuthAccessToken): Completable
}
