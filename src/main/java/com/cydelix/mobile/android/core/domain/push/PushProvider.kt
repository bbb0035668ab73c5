/*
 * Declares push setup, login of known or anonymous users, and logout as Completables, plus turning
 * a notification Intent into an optional deep-link Intent.
 */
package com.cydelix.mobile.android.core.domain.push

import android.content.Intent
import com.cydelix.mobile.android.core.data.entities.User
import io.reactivex.Completable

interface PushProvider {
    fun init()
    fun loginUser(user: User): Completable
    fun loginAnonymousUser(): Completable
    fun logoutUser(): Completable
    fun createDeepLinkIntentFromIntent(intent: Intent): Intent?
}
